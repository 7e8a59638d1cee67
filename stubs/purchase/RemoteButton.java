// Stand-in for Play Billing's purchase record as the app's listeners receive it: the product id.
package purchase;

public final class RemoteButton {
    public final String productId;

    public RemoteButton(String originalJson, String signature, String productId) {
        this.productId = productId;
    }
}
