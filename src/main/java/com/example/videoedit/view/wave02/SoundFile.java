/*
 * Parses a RIFF/WAVE file chunk by chunk and takes the channel count and sample rate from the fmt
 * chunk. It then reads the data chunk in one pass and reduces it to one peak per frame of
 * sample-rate/100 samples per channel. create finishes the whole read before it returns, so the
 * getters of a returned object hold final values; a failed read throws and yields no object.
 */
package com.example.videoedit.view.wave02;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The samples of a 16-bit PCM WAV file, kept as one peak level per 10 ms frame (channels mixed).
 */
public class SoundFile {

    public interface ProgressListener {
        /**
         * @param fractionComplete share of the sample data read so far, 0 to 1
         */
        void reportProgress(double fractionComplete);
    }

    private int sampleRate;
    private int channels;
    private int numSamples;
    private int[] frameGains = new int[0];

    private SoundFile() {
    }

    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        SoundFile soundFile = new SoundFile();
        soundFile.read(new File(path), listener);
        return soundFile;
    }

    private void read(File file, ProgressListener listener) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                throw new IOException("Not a WAV file: " + file);
            }
            readIntLE(in);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                throw new IOException("Not a WAV file: " + file);
            }
            while (true) {
                in.readFully(id);
                String chunk = new String(id, "US-ASCII");
                // Chunk sizes are unsigned 32-bit, so the mask keeps sizes above 2^31 positive.
                long size = readIntLE(in) & 0xFFFFFFFFL;
                if ("fmt ".equals(chunk)) {
                    int format = readShortLE(in);
                    channels = readShortLE(in);
                    sampleRate = readIntLE(in);
                    readIntLE(in);
                    readShortLE(in);
                    int bits = readShortLE(in);
                    // Format 1 is plain PCM and 0xFFFE the extensible header; either is accepted
                    // only with 16 bits per sample.
                    if ((format != 1 && format != 0xFFFE) || bits != 16 || channels < 1) {
                        throw new IOException("Only 16-bit PCM WAV is read: " + file);
                    }
                    // Subtracts the 16 bytes already read and adds a pad byte for odd sizes: a
                    // 16-byte chunk skips 0 bytes and an 18-byte one skips 2.
                    in.skipBytes((int) size - 16 + (int) (size & 1));
                } else if ("data".equals(chunk)) {
                    if (sampleRate == 0) {
                        throw new IOException("WAV data before its format: " + file);
                    }
                    // A writer that could not seek back leaves the size unset; the data then runs
                    // to the end of the file.
                    readSamples(in, Math.min(size, file.length()), listener);
                    return;
                } else {
                    // Unknown chunks are skipped together with their pad byte, so size 5 skips 6
                    // bytes. If the file ends before a data chunk, readFully throws EOFException
                    // out of create.
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        }
    }

    private void readSamples(DataInputStream in, long dataSize, ProgressListener listener) throws IOException {
        // At 44100 Hz a frame is 441 samples, or 10 ms; rates under 100 fall back to one sample
        // per frame.
        int samplesPerFrame = Math.max(1, sampleRate / 100);
        long total = dataSize / (2L * channels);
        // Rounds up so a short last frame gets a slot: 441,000 samples at 441 per frame give 1000
        // gains, and 441,001 give 1001.
        int[] gains = new int[(int) ((total + samplesPerFrame - 1) / samplesPerFrame)];
        int frame = 0;
        int inFrame = 0;
        int peak = 0;
        int count = 0;
        try {
            for (; count < total; count++) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    // readShortLE returns an unsigned value, so the cast restores the signed
                    // sample before the channels are summed and averaged.
                    sum += (short) readShortLE(in);
                }
                peak = Math.max(peak, Math.abs(sum / channels));
                if (++inFrame == samplesPerFrame) {
                    gains[frame++] = peak;
                    inFrame = 0;
                    peak = 0;
                    if (listener != null) {
                        // count has not yet moved past the frame's last sample, so the reported
                        // values stay just under 1 until the final call.
                        listener.reportProgress((double) count / total);
                    }
                }
            }
        } catch (EOFException ignored) {
            // The data ended before its declared size.
        }
        // Keeps the partly filled last frame, whether the loop ended normally or at EOF.
        if (inFrame > 0) {
            gains[frame++] = peak;
        }
        numSamples = count;
        // Trims the array when EOF came early and fewer frames were filled than were sized for.
        frameGains = frame == gains.length ? gains : Arrays.copyOf(gains, frame);
        if (listener != null) {
            listener.reportProgress(1);
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        return Short.reverseBytes(in.readShort()) & 0xFFFF;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Samples per channel.
     */
    public int getNumSamples() {
        return numSamples;
    }

    /**
     * Peak level (0 to 32768) of each 10 ms frame, in order.
     */
    public int[] getFrameGains() {
        // Returns the stored array itself, not a copy.
        return frameGains;
    }
}
