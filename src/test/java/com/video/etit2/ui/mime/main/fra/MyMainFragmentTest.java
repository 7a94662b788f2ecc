/*
 * Tests the Mine tab of MainActivity: clearing the cache, the rows that open other screens, and
 * the ads switch. The mine() helper builds a fresh MainActivity and switches it to this tab.
 * Calling it a second time lets the test check that the switch's state outlives the screen that
 * changed it. Started activities are read from Robolectric's queue, one intent per tap.
 */
package com.video.etit2.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lekan.videoqnah.R;
import com.video.etit2.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    /**
     * Application object whose cache directory holds the file that the clear-cache test writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The home screen with its Mine tab tapped. */
    private MainActivity mine() {
        // Each call builds a new activity, so the second call in the ads check reads the switch's
        // state as it has been stored, not the old view's state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // Idling the main looper runs the work the tab click posted, so the tab's views are filled
        // in before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void cacheIsClearedOnlyAfterConfirming() throws Exception {
        File cached = new File(app.getCacheDir(), "thumb.jpg");
        // 4096 zero bytes are enough for the size label to show something other than 0KB before
        // the clear.
        Files.write(cached.toPath(), new byte[4096]);
        MainActivity host = mine();
        TextView size = host.findViewById(R.id.tv_cache);
        assertNotEquals("0KB", size.getText().toString());

        host.findViewById(R.id.ll_mine_clear).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must dismiss without deleting, so the file still exists afterwards.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(true, cached.exists());
        host.findViewById(R.id.ll_mine_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so that the clear and the label update posted by the confirmation
        // have run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("0KB", size.getText().toString());
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesOpenAndAdsSwitchKeepsItsState() {
        MainActivity host = mine();
        host.findViewById(R.id.ll_mine_message).performClick();
        // Each row is checked on its own intent, taken off the queue right after its click, so one
        // row's intent cannot be mistaken for another's.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.ll_mine_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        host.findViewById(R.id.ll_mine_tiaokuan).performClick();
        // Both legal rows open the same screen and differ only in the type extra.
        assertEquals("agreement", shadowOf(host).getNextStartedActivity().getStringExtra("type"));

        CompoundButton ads = host.findViewById(R.id.st_gxh);
        boolean before = ads.isChecked();
        ads.performClick();
        // The switch in a newly built activity must show the flipped value, which means the click
        // stored it somewhere outside the first activity.
        assertEquals(!before, ((CompoundButton) mine().findViewById(R.id.st_gxh)).isChecked());
    }
}
