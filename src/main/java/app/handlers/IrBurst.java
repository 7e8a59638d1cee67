package app.handlers;

/**
 * Timings alternate tone and silence on a fixed 38 kHz carrier. totalDuration is their sum.
 */
public final class IrBurst {
    public final int carrierFrequency = 38000;
    public final int[] timings;
    public int totalDuration = 0;
    public IrBurst(int[] timings) {
        this.timings = timings;
        int[] iArr = this.timings;
        int length = iArr.length;
        int i = 0;

        while(i < length) {
            this.totalDuration += iArr[i];
            i++;
        }

    }


}
