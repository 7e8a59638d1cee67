package app.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvelio.vrgb.jack.RemoteWidgetConfigureActivity;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureFragmentLayout;

public final class ConfigPageListener implements ViewPager.OnPageChangeListener {
    public final RemoteWidgetConfigureFragmentLayout layout;

    public ConfigPageListener(RemoteWidgetConfigureFragmentLayout fragment) {
        this.layout = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Stores the selected page position as the activity's pageIndex. Does nothing while
        // getActivity() is null, and the cast requires a RemoteWidgetConfigureActivity host.
        if (this.layout.getActivity() != null) {
            RemoteWidgetConfigureActivity activity = (RemoteWidgetConfigureActivity) this.layout.getActivity();
            activity.pageIndex = position;
        }
    }

    @Override
    public final void onPageScrolled(int p, float v, int i) {
    }
}
