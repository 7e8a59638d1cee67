// Stand-in for Play Billing's buy-intent request; never run (the stand-in client runs no tasks).
package k1;

import android.os.Bundle;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;

import java.util.concurrent.Callable;

public final class p_2 implements Callable {
    public p_2(b_2 client, int requestVersion, String productId, String skuType, c_2 params, Bundle extras) {
    }

    @Override
    public Object call() {
        return null;
    }
}
