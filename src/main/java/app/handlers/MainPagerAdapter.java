package app.handlers;

import android.os.Bundle;

import androidx.fragment.app.g0_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.p_2;

import com.obvelio.vrgb.jack.DemoFragment;

public final class MainPagerAdapter extends n0_2 {
    public final int type;
    public int count;

    public MainPagerAdapter(final g0_2 fm,
                            final int pagesNumber,
                            final int type) {
        super(fm);
        this.type = type;
        this.count = pagesNumber;
    }

    @Override
    public final p_2 j(int position) {
        final p_2 fragment;
        switch (type) {
            case 0:
                fragment = new DemoFragment();
                break;
            default:
                fragment = new WidgetFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("currentFragment", position);
        fragment.O(bundle);
        return fragment;
    }

    @Override
    public final int c() {
        switch (type) {
            case 0:
                return count;
            default:
                return count;
        }
    }
}
