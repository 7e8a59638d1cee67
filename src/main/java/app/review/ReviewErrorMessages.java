/*
 * Static lookup tables, filled once when the class loads, that map review error codes -1 and -2 to
 * a readable message and a symbolic name; HashMap.get returns null for any other code.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrorMessages
{
    public static final HashMap<Integer, String> MESSAGES;
    public static final HashMap<Integer, String> NAMES;

    static
    {
        MESSAGES = new HashMap<>();
        NAMES = new HashMap<>();
        MESSAGES.put(Integer.valueOf(-1), "The Play Store app is either not installed or not the official version.");
        MESSAGES.put(Integer.valueOf(-2), "Call first requestReviewFlow to get the ReviewInfo.");
        NAMES.put(Integer.valueOf(-1), "PLAY_STORE_NOT_FOUND");
        NAMES.put(Integer.valueOf(-2), "INVALID_REQUEST");
    }
}
