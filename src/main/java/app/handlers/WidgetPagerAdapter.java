package app.handlers;

import android.os.Bundle;

import androidx.fragment.app.g0_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.p_2;

import com.obvelio.vrgb.jack.RemoteFragment;

/**
 * Provides exactly pageCount pages.
 */
public final class WidgetPagerAdapter extends n0_2 {
    public final int pageCount;

    public WidgetPagerAdapter(g0_2 fm, int numberOfPages) {
        super(fm);
        this.pageCount = numberOfPages;
    }

    @Override
    public final p_2 j(int i) {
        // Builds a new fragment on every call. The index goes under "currentFragment", the key
        // WidgetFragment reads back.
        RemoteFragment remoteFragment = new RemoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentFragment", i);
        remoteFragment.O(bundle);
        return remoteFragment;
    }

    @Override
    public final int c() {
        return this.pageCount;
    }
}
