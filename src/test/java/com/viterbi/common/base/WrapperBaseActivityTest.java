/*
 * Checks that a WrapperBaseActivity subclass wired like the tool screens runs initView before
 * bindEvent. Its toolbar's right image must reach onClickCallback, and its left image must finish
 * the screen. ToolbarScreen records each hook and click in calls, in order.
 */
package com.viterbi.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.R;
import com.viterbi.common.databinding.ActivityBaseAudioListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class, sdk = 35)
public class WrapperBaseActivityTest {

    /** A screen wired the way the tool screens wire their toolbar. */
    public static class ToolbarScreen extends WrapperBaseActivity<ActivityBaseAudioListBinding, BaseViewModel> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setDataBindingLayout(R.layout.activity_base_audio_list);
        }

        @Override
        public void initView() {
            calls.add("initView");
            // The test expects the title text set here, and clicks on the right image shown here
            // to reach onClickCallback.
            initToolBar("title");
            showRightImage();
            setRightImageOnClickListener();
        }

        @Override
        public void bindEvent() {
            calls.add("bindEvent");
        }

        @Override
        public void onClickCallback(View v) {
            // Records the clicked view by its resource entry name, so the right image appears as
            // click iv_title_right.
            calls.add("click " + getResources().getResourceEntryName(v.getId()));
        }
    }

    @Test
    public void toolbarButtonsReachTheScreen() {
        ToolbarScreen screen = Robolectric.setupActivity(ToolbarScreen.class);
        assertEquals("title", screen.getTopicTitle().getText().toString());

        screen.getRightImageRight().performClick();
        assertEquals(List.of("initView", "bindEvent", "click iv_title_right"), screen.calls);

        // Checked before the click so the finish can only come from the left image.
        assertFalse(screen.isFinishing());
        screen.getImageViewLeft().performClick();
        assertTrue(screen.isFinishing());
    }
}
