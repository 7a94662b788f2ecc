package com.video.etit2.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Media made at test time, and the taps on the app's dialogs that tests share. */
public final class TestUi {
    private TestUi() {
    }

    /** A one-second 160x120 clip in the app's external Movies folder (which the FileProvider covers). */
    public static File clip(Context context, String name) throws Exception {
        return clip(new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), name), 1);
    }

    public static File clip(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=s=160x120:d=" + seconds, "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start().waitFor());
        forgetSharedFolders();
        return file;
    }

    /**
     * FileProvider keeps the folders it resolved in a static map, while each Robolectric test gets
     * new ones: forget them, so that this test's folders are read.
     */
    private static void forgetSharedFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps an entry of the bottom menu shown over the screen. */
    public static void tapMenu(Activity screen, int index) {
        idle(500);
        ListView menu = find(screen.getWindow().getDecorView(), ListView.class);
        // The menu takes an entry only after a finger went down on it (it tells taps from drags).
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        menu.performItemClick(menu.getAdapter().getView(index, null, menu), index, index);
        idle(500);
    }

    /** Picks the listed rows in the album picker the screen just opened, and confirms. */
    public static void pick(Activity screen, int... rows) {
        idle(100);
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int row : rows) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /** Taps a button on one page of the home screen (pages hold buttons with the same ids). */
    public static void tapOnPage(AppCompatActivity main, int page, int button) {
        main.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(button).performClick();
    }

    /** Lets the tool tiles pass their permission check. */
    public static void grantToolPermissions(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Types into the input dialog on top and taps its OK button; returns that dialog. */
    public static InputDialog typeAndConfirm(String text) {
        idle(500);
        List<BaseDialog> shown = BaseDialog.getRunningDialogList();
        InputDialog dialog = (InputDialog) shown.get(shown.size() - 1);
        dialog.getDialogImpl().txtInput.setText(text);
        dialog.getDialogImpl().btnSelectPositive.performClick();
        idle(500);
        return dialog;
    }

    /** The text of the latest toast, also when it is shown through a custom view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return find(toast.getView(), TextView.class).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
