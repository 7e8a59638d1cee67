// Stand-in for Play in-app review's ReviewException (error code, message from ReviewErrorMessages).
package s2;

import app.review.ReviewErrorMessages;

public final class a_2 extends Exception {
    public a_2(int errorCode, int kind) {
        super(errorCode + ": " + ReviewErrorMessages.MESSAGES.get(errorCode));
    }
}
