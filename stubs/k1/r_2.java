// Stand-in for Play Billing's plain buy-intent request; never run (the stand-in client runs no tasks).
package k1;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class r_2 implements Callable {
    public r_2(b_2 client, String productId, String skuType) {
    }

    @Override
    public Object call() {
        return null;
    }
}
