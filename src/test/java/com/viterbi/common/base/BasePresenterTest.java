/*
 * Tests BasePresenter.doRequest under Robolectric against a local JDK HttpServer. The /task
 * handler answers 200 with a JSON body only when the apiKey header is k1, and 401 with an empty
 * object otherwise. request sends a GET through the presenter's apiService and records either the
 * success data or the failure code in answers. It then polls the main looper until an answer
 * arrives.
 */
package com.viterbi.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ApiCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class, sdk = 35)
public class BasePresenterTest {
    private HttpServer server;
    private String url;
    private final List<Object> answers = new ArrayList<>();
    private final BasePresenter<BaseView> presenter = new BasePresenter<>(() -> { });

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/task", exchange -> {
            boolean keyed = "k1".equals(exchange.getRequestHeaders().getFirst("apiKey"));
            byte[] body = (keyed ? "{\"code\":0,\"data\":{\"taskFlag\":\"t7\"}}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(keyed ? 200 : 401, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/task";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void request(String key) throws InterruptedException {
        presenter.doRequest(presenter.apiService.get(url, key), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                answers.add(data);
            }

            @Override
            public void onFailure(ApiException error) {
                answers.add(error.getCode());
                // The base handler still runs, so the failure also reaches the user; the second
                // test expects its toast text, Unauthorized.
                super.onFailure(error);
            }
        });
        // Up to 250 rounds of 20 ms, about 5 seconds; idling after each sleep runs the callbacks
        // posted to the main thread.
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answerArrivesAsJsonOnTheMainThread() throws InterruptedException {
        request("k1");
        // The JSON answer arrives as nested maps, with the data object inside the top-level one.
        Map<?, ?> data = (Map<?, ?>) ((Map<?, ?>) answers.get(0)).get("data");
        assertEquals("t7", data.get("taskFlag"));
    }

    @Test
    public void refusedRequestFailsAndTellsTheUser() throws InterruptedException {
        request("wrong");
        assertEquals(List.of(401), answers);
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
    }
}
