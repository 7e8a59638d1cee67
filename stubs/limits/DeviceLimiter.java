// Stand-in for LVL's DeviceLimiter; limits nothing (the licence client refuses anyway).
package limits;

public final class DeviceLimiter {
    public DeviceLimiter(int maxDevices) {
    }
}
