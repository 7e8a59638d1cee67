// Stand-in for LVL's LicenseValidator: carries the listener the refusal goes to.
package licensing;

import limits.DeviceLimiter;

public final class ResponseValidator {
    final LicenseResultListener listener;

    public ResponseValidator(ManagedPolicy policy, DeviceLimiter limiter, LicenseResultListener listener,
                             int nonce, String packageName, String versionCode) {
        this.listener = listener;
    }
}
