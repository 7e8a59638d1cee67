package app.handlers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.SkinRegistry;

import runnables.ViewLayoutTask;

/**
 * Shows one widget page picked by the "currentFragment" argument.
 */
public class WidgetFragment extends Fragment {
    public ImageView widgetImage;
    public FrameLayout rootLayout;
    public RemotePanel pageController;
    public Context context;
    public int pageIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to page 0 when no arguments were set.
        this.pageIndex = 0;
        Bundle args = getArguments();
        if (args != null) {
            this.pageIndex = args.getInt("currentFragment");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here.
        this.context = container.getContext();
        this.rootLayout = new FrameLayout(getActivity());
        View v = inflater.inflate(R.layout.fragment_remote_widget, container, false);
        this.rootLayout.addView(v);
        // The same controller is reset in onDestroyView(), so it relies on onCreateView() having run.
        this.pageController = SkinRegistry.getSkinAt(this.pageIndex);
        this.widgetImage = (ImageView) v.findViewById(R.id.imageViewWidget);
        // Posted to run later on the UI thread rather than during inflation.
        this.widgetImage.post(new ViewLayoutTask(this, 4, v));
        return this.rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.pageController.reset();
    }
}
