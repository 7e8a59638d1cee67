package com.obvelio.vrgb.jack;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's audio output: Robolectric has no native output rate and drops 16-bit writes, so this gives the
 * device's usual 48 kHz and keeps every short written, for the tests to read.
 */
@Implements(AudioTrack.class)
public class HostAudioTrack extends ShadowAudioTrack {
    public static final List<short[]> writes = new ArrayList<>();

    @Implementation
    protected static int getNativeOutputSampleRate(int streamType) {
        return 48000;
    }

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        short[] copy = new short[size];
        System.arraycopy(data, offset, copy, 0, size);
        synchronized (writes) {
            writes.add(copy);
        }
        return size;
    }
}
