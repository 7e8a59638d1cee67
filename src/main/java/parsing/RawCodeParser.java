package parsing;

import app.handlers.IrBurst;

/**
 * Reads the text form written by serial.CodeSerializer (timings joined by ",") into a burst.
 */
public final class RawCodeParser {

    public final IrBurst parse(String text) {
        String[] parts = text.split(",");
        int[] timings = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
            timings[i] = Integer.parseInt(parts[i]);
        return new IrBurst(timings);
    }
}
