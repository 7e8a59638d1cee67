package app.handlers;

import java.util.ArrayList;
import java.util.Arrays;

public final class IrSequence {
    public final ArrayList<IrBurst> bursts;
    /**
     * Copies the varargs into a list. No arguments gives an empty sequence with zero duration.
     */
    public IrSequence(IrBurst... bursts) {
        this.bursts = new ArrayList<>();
        this.bursts.addAll(Arrays.asList(bursts));
    }
}
