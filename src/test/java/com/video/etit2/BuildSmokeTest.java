package com.video.etit2;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildSmokeTest {
    @Test
    public void linkedResourcesLoad() {
        assertEquals("视频剪辑", RuntimeEnvironment.getApplication()
                .getString(com.lekan.videoqnah.R.string.app_name));
    }
}
