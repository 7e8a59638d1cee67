package app.handlers;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Worker thread that plays queued IR sequences one at a time as an audio tone on stream 3.
 */
public final class IrTonePlayer extends Thread {
    public Object queueLock;
    public LinkedList pending;
    public Context context;
    public AudioTrack track;
    public int sampleRate;
    public int bufferSize;

    public IrTonePlayer(Context context) {
        this.queueLock = new Object();
        this.pending = new LinkedList();
        this.context = null;
        this.context = context;
        ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        this.sampleRate = 3;
        // Stream type 3 is passed here to ask for that stream's native rate.
        this.sampleRate = AudioTrack.getNativeOutputSampleRate(this.sampleRate);
        this.bufferSize = AudioTrack.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // Stereo 16-bit track in mode 1, MODE_STREAM, using the minimum buffer size.
        this.track = new AudioTrack(3, this.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize, 1);
    }

    public final long enqueueSequence(IrSequence sequence) {
        synchronized (this.queueLock) {
            // At most two sequences wait. Extra ones are dropped, but their duration is still
            // returned.
            if (this.pending.size() < 2) {
                this.pending.add(sequence);
                this.queueLock.notify();
            }
        }
        // The sum of all burst durations, in the microsecond units of the timings.
        long totalDuration = 0;
        if (sequence != null) {
            Iterator it = sequence.bursts.iterator();
            while (it.hasNext()) {
                totalDuration += (long) ((IrBurst) it.next()).totalDuration;
            }
        }
        return totalDuration;
    }

    @Override
    public final void run() {
        while (true) {
            IrSequence sequence = null;
            synchronized (this.queueLock) {
                // A queued null ends the thread.
                if (this.pending.size() > 0) {
                    sequence = (IrSequence) this.pending.poll();
                    if (sequence == null) {
                        return;
                    }
                } else {
                    try {
                        this.queueLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (sequence != null) {
                // Send burst
                ArrayList<IrBurst> bursts = sequence.bursts;


                for (int i = 0; i < bursts.size(); i++) {
                    // Get volume
                    AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                    // Volume goes to maximum for each burst and is restored afterwards.
                    int streamVolumeOld = audioManager.getStreamVolume(3);
                    audioManager.setStreamVolume(3, audioManager.getStreamMaxVolume(3), 0);

                    // Get parameterz
                    int periodTime;
                    int numBuckets;
                    int currentBucket;
                    int size;

                    IrBurst pattern = bursts.get(i);

                    // Half the carrier, so 38000 gives 19000.
                    periodTime = pattern.carrierFrequency / 2;
                    // Samples per tone period, for example 48000 / 19000 = 2.53.
                    double phaseDivisor = (double) this.sampleRate / periodTime;
                    // Frames equal duration times rate over 1e6. For example, 10000 µs at 48000 Hz
                    // gives 480.
                    numBuckets = (int) (((double) pattern.totalDuration * ((double) this.sampleRate)) / 1000000.0d);
                    int[] timings2 = pattern.timings;
                    int bufferLength = (int) (numBuckets * 2 * phaseDivisor);
                    short[] buffer = new short[bufferLength];

                    currentBucket = 0;
                    size = 0;

                    // Even parts carry the tone, odd parts are silence
                    for (int part = 0; part < timings2.length; part++) {
                        // Each timing adds timing times rate over 1e6 frames, and each frame fills
                        // a left and a right sample.
                        size = currentBucket + (timings2[part] * this.sampleRate) / 1000000;
                        for (int bucket = currentBucket * 2; bucket < (size * 2); bucket += 2) {
                            double xa = ((((double) bucket) * 6.283185307179586d) / 2.0d) / phaseDivisor;
                            double val = 32767.0d * Math.sin((xa + 0.1d) % 6.283185307179586d);
                            // Odd parts stay silent. Even parts put the tone in antiphase, with
                            // left the negation of right.
                            if (part % 2 != 0) {
                                buffer[bucket] = 0;
                                buffer[bucket + 1] = 0;
                            } else {
                                buffer[bucket] = (short) ((int) (-val));
                                buffer[bucket + 1] = (short) ((int) val);
                            }
                        }
                        currentBucket = size;
                    }
                    this.track.flush();
                    this.track.play();
                    // The whole burst is written: a left and a right sample for each of its frames.
                    this.track.write(buffer, 0, currentBucket * 2);
                    this.track.stop();
                    // Restore volume
                    audioManager.setStreamVolume(3, streamVolumeOld, 0);
                    // Wait before sending next
                    try {
                        // A 40 ms gap follows each burst, and another follows each queue pass.
                        Thread.sleep(40);
                    } catch (InterruptedException e22) {
                        e22.printStackTrace();
                    }
                }
            }

            // Wait before next
            try {
                Thread.sleep(40);
            } catch (InterruptedException e32) {
                e32.printStackTrace();
            }
        }
    }
}
