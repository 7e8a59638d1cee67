// Stand-in for Play Billing's product-details query: answers UNAVAILABLE (never run by the stand-in client).
package billing;

import com.android.billingclient.api.b_2;
import com.obvelio.vrgb.jack.ProductLoader;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SkuDetailsQuery implements Callable {
    private final ProductLoader.Listener listener;

    public SkuDetailsQuery(b_2 client, String skuType, ArrayList<SkuEntry> skus, ProductLoader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onSkuDetailsResponse(BillingResponseCode.UNAVAILABLE, null);
        return null;
    }
}
