// Stand-in for LVL's Base64 decoder: decodes nothing, always throws.
package codec;

import decoding.DecodeException;

public final class Base64Codec {
    public static byte[] decode(String encoded) throws DecodeException {
        throw new DecodeException("no decoder in this build");
    }
}
