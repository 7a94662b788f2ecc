/*
 * Walks through the app's first start as a user would, using Robolectric's shadows to watch
 * dialogs and started activities instead of real screens. The first run shows the agreement
 * dialog, and accepting it leads to MainActivity. Refusing it, or opening its two links, starts no
 * home screen. A run with the agreement already stored skips the dialog entirely. The first test
 * renders each screen it reaches into a PNG through the private snap helper, and find locates the
 * dialog's link text for the second test.
 */
package com.video.etit2.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lekan.videoqnah.R;
import com.video.etit2.ui.TestUi;
import com.video.etit2.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the user sees it: launcher, agreement dialog, splash, home screen. The first test
 * also writes a PNG of each screen it passes (and of the other tabs) to target/walkthrough/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartWalkthroughTest {
    /**
     * Application object that the agreement flag is read from and written to by AgreementUtils in
     * each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunAgreesThenGoesThroughSplashToHome() throws Exception {
        // setup() drives the launcher through create, start, resume and layout, so its dialog is
        // already showing and its decor view has a size for snap.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The dialog has its own window, so its decor view is passed separately and drawn centred
        // over the launcher.
        snap("1-agreement", launcher, agreement.getWindow().getDecorView());

        // Accepting must store the agreement, finish the launcher and queue a start of
        // MainActivity, as the next assertions check.
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUi.idle(0);
        assertTrue(AgreementUtils.isAgreed(app));
        assertTrue(launcher.isFinishing());
        snap("2-splash", launcher, null);
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be read only once.
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The home screen is built from the launcher's own intent, so any extras it carries reach
        // MainActivity as in a real start.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestUi.idle(500);
        snap("3-home", home, null);
        // The ids and file names are parallel arrays: clicking rb_ai writes 4-ai.png, rb_two
        // writes 5-tools.png and rb_my writes 6-mine.png.
        int[] tabs = {R.id.rb_ai, R.id.rb_two, R.id.rb_my};
        String[] names = {"4-ai", "5-tools", "6-mine"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            TestUi.idle(500);
            snap(names[i], home, null);
        }
    }

    @Test
    public void agreementLinksOpenTheirPagesAndRefusingExits() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is the TextView with Spanned text, whose ClickableSpans are the two
        // links.
        TextView message = find(agreement.getWindow().getDecorView());
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        String[] types = {"privacy", "agreement"};
        // The test expects the first span to open the privacy page and the second the agreement
        // page. Each intent is taken off the queue here, which is what makes the later null check
        // meaningful.
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            Intent page = shadowOf(launcher).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getStringExtra("type"));
        }

        // Refusing must finish the launcher without storing the agreement.
        agreement.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestUi.idle(0);
        assertTrue(launcher.isFinishing());
        assertFalse(AgreementUtils.isAgreed(app));
        // The link intents were already consumed in the loop, so null here means that refusing
        // started no activity at all.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void secondRunGoesStraightOnWithoutTheDialog() {
        // The flag is stored before the launcher is built, so its first onCreate already sees an
        // agreed user.
        AgreementUtils.setAgreed(app, true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Null means no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(launcher.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search for the first TextView whose text is Spanned. Children are visited in
     * index order, and the method returns null when no such view exists, which would make the
     * caller fail with a NullPointerException.
     */
    private static TextView find(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            return (TextView) view;
        }
        // Only ViewGroups have children, so any other view that is not a match ends this branch
        // with null.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the screen (and a dialog over it, dimmed behind) into target/walkthrough/NAME.png. */
    private static void snap(String name, Activity screen, View dialog) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so the screen must already have
        // been laid out, which setup() and the idle steps before each call provide.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            // An alpha of 0x99, that is 153 of 255 or about 60 percent black, dims the whole
            // screen behind the dialog.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            // This centres the dialog: with a screen 360 pixels wide and a dialog 300 pixels wide,
            // the canvas shifts right by (360 - 300) / 2 = 30 pixels, and the same is done
            // vertically.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File dir = new File("target/walkthrough");
        // The folder's path is relative to the test process's working directory. mkdirs is
        // harmless when the folder already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG compression is lossless, so the quality value of 100 has no effect on the
            // output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
