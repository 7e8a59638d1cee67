// Stand-in for Play Billing's AcknowledgePurchaseResponseListener; the stand-in client never calls it.
package k1;

public interface b_2 {
    void c();
}
