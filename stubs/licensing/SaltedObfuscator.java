// Stand-in for LVL's AESObfuscator; obfuscates nothing.
package licensing;

public final class SaltedObfuscator {
    public SaltedObfuscator(byte[] salt, String packageName, String deviceId) {
    }
}
