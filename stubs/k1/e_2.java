// Stand-in for Play Billing's PurchasesResponseListener; the stand-in client answers with no purchases.
package k1;

import java.util.List;

public interface e_2 {
    void a(List purchases);
}
