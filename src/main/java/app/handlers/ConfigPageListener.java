package app.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvelio.vrgb.jack.RemoteWidgetConfigureActivity;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureFragmentLayout;

public final class ConfigPageListener implements ViewPager.i_2 {
    public final RemoteWidgetConfigureFragmentLayout layout;

    public ConfigPageListener(RemoteWidgetConfigureFragmentLayout fragment) {
        this.layout = fragment;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int position) {
        // Stores the selected page position as the activity's pendingValue. Does nothing while f()
        // is null, and the cast requires a RemoteWidgetConfigureActivity host.
        if (this.layout.f() != null) {
            RemoteWidgetConfigureActivity activity = (RemoteWidgetConfigureActivity) this.layout.f();
            activity.pendingValue = position;
        }
    }

    @Override
    public final void d(float v, int i) {
    }
}
