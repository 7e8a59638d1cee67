/*
 * Pager adapter that builds a new fragment for each requested page: a DemoFragment when type is 0
 * and a WidgetFragment otherwise. Each page is told its position through the currentFragment
 * argument.
 */
package app.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvelio.vrgb.jack.DemoFragment;

public final class MainPagerAdapter extends FragmentStatePagerAdapter {
    public final int type;
    /**
     * Page count returned by getCount. After changing it, call notifyDataSetChanged, because
     * ViewPager checks that the count did not change unnoticed.
     */
    public int count;

    public MainPagerAdapter(final FragmentManager fm,
                            final int pagesNumber,
                            final int type) {
        super(fm);
        this.type = type;
        this.count = pagesNumber;
    }

    @Override
    public final Fragment getItem(int position) {
        final Fragment fragment;
        switch (type) {
            case 0:
                fragment = new DemoFragment();
                break;
            default:
                fragment = new WidgetFragment();
                break;
        }
        Bundle bundle = new Bundle();
        // Position 2 stores currentFragment = 2 in the new fragment's arguments.
        bundle.putInt("currentFragment", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        switch (type) {
            case 0:
                return count;
            default:
                return count;
        }
    }
}
