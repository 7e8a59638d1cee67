package app.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvelio.vrgb.jack.RemoteFragment;

/**
 * Provides exactly pageCount pages.
 */
public final class WidgetPagerAdapter extends FragmentStatePagerAdapter {
    public final int pageCount;

    public WidgetPagerAdapter(FragmentManager fm, int numberOfPages) {
        super(fm);
        this.pageCount = numberOfPages;
    }

    @Override
    public final Fragment getItem(int i) {
        // Builds a new fragment on every call. The index goes under "currentFragment", the key
        // WidgetFragment reads back.
        RemoteFragment remoteFragment = new RemoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentFragment", i);
        remoteFragment.setArguments(bundle);
        return remoteFragment;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }
}
