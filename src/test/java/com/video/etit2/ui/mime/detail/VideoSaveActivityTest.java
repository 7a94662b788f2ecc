/*
 * Opens VideoSaveActivity on a generated clip. The play button must switch between the pause and
 * play icons, and share must start a chooser whose wrapped intent sends the file as video/mp4
 * through the app's FileProvider authority.
 */
package com.video.etit2.ui.mime.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.lekan.videoqnah.R;
import com.video.etit2.ui.TestUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoSaveActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resultIsPreviewedPlayedPausedAndShared() throws Exception {
        File out = TestUi.clip(app, "out.mp4");
        Intent intent = new Intent(app, VideoSaveActivity.class).putExtra("videoPath", out.getPath());
        VideoSaveActivity screen = Robolectric.buildActivity(VideoSaveActivity.class, intent).setup().get();
        ImageView play = screen.findViewById(R.id.iv_play);

        // The first tap starts playback and shows the pause icon; the second shows the play icon
        // again.
        play.performClick();
        assertEquals(R.mipmap.icon_play_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.mipmap.icon_play_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lekan.videoqnah.fileprovider", stream.getAuthority());
        assertEquals("video/mp4", send.getType());
    }
}
