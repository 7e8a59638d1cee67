// Stand-in for LVL's LicenseCheckerCallback.
package licensing;

public interface LicenseResultListener {
    void onLicensed();

    void onLicenseError(int code);
}
