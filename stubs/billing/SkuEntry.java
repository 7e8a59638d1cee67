// Stand-in for Play Billing's product entry of a details query.
package billing;

public final class SkuEntry {
    public final String sku;

    public SkuEntry(String sku) {
        this.sku = sku;
    }
}
