/*
 * Makes a two-second 440 Hz sine WAV with ffmpeg and loads it through SoundFile into a
 * WaveformView_1. It then checks the duration the view reports and the size and level of the frame
 * gains.
 */
package com.example.videoedit.view.wave02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoundFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aTwoSecondWavGivesATwoSecondWaveform() throws Exception {
        // The format the audio extraction writes: 16-bit mono at 16 kHz.
        String wav = new File(tmp.getRoot(), "a.wav").getPath();
        // The output is 16-bit little-endian PCM, mono, at 16 kHz.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=2", "-acodec", "pcm_s16le", "-ac", "1", "-ar", "16000", wav)
                .inheritIO().start();
        assertEquals(0, p.waitFor());

        // A null second argument is passed here.
        SoundFile soundFile = SoundFile.create(wav, null);
        WaveformView_1 view = new WaveformView_1(RuntimeEnvironment.getApplication());
        view.setSoundFile(soundFile);

        assertEquals(2000, view.getDuration());
        int[] gains = soundFile.getFrameGains();
        // 200 gains over 2 s is 100 per second, so each gain covers 16000 / 100 = 160 samples.
        assertEquals(200, gains.length);
        // ffmpeg's sine is at 1/8 of full scale.
        assertTrue(gains[100] > 3000 && gains[100] < 5000);
    }
}
