// Stand-in for LVL's Base64DecoderException.
package decoding;

public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
