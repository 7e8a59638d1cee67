// Stand-in for Play Billing's fixed results (codes as in Play Billing's BillingResponseCode).
package billing;

public final class BillingResponseCode {
    public static final BillingResult READY = of(0);
    public static final BillingResult CONNECTING = of(5);
    public static final BillingResult CLOSED = of(5);
    public static final BillingResult UNAVAILABLE = of(3);
    public static final BillingResult notReady = of(-1);
    public static final BillingResult emptySkuType = of(5);
    public static final BillingResult timeout = of(-3);
    public static final BillingResult subscriptionsUnsupported = of(-2);
    public static final BillingResult extraParamsUnsupported = of(-2);
    public static final BillingResult multipleSkusUnsupported = of(-2);
    public static final BillingResult productDetailsUnsupported = of(-2);
    public static final BillingResult alternativeBillingUnsupported = of(-2);
    public static final BillingResult offerTokenUnsupported = of(-2);

    private static BillingResult of(int code) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        return result;
    }
}
