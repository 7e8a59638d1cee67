// Stand-in for Play Billing's AcknowledgePurchaseParams (+ Builder).
package billing;

public final class AcknowledgeParams {
    public String purchaseToken;

    public static final class Builder {
    }
}
