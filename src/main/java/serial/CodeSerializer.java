package serial;

import app.handlers.IrBurst;

/**
 * Text form of a burst: its timings in microseconds joined by ",". parsing.RawCodeParser reads it
 * back.
 */
public final class CodeSerializer {

    public final String serialize(IrBurst burst) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < burst.timings.length; i++) {
            if (i > 0) text.append(',');
            text.append(burst.timings[i]);
        }
        return text.toString();
    }
}
