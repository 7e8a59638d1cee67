package runnables;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.handlers.DragStartListener;
import app.handlers.WidgetFragment;

import com.obvelio.vrgb.jack.RemotePanel;

/**
 * Sets up a widget-setup pager page: the remote's picture with its buttons placed over it, each
 * one draggable onto the drop grid. No worker and no click.
 */
public final class ViewLayoutTask implements Runnable {
    public final WidgetFragment fragment;
    public final int kind;
    public final View view;

    public ViewLayoutTask(WidgetFragment fragment, int kind, View view) {
        this.fragment = fragment;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) return;
        RemotePanel panel = fragment.pageController;
        panel.context = fragment.context;
        panel.panel = (RelativeLayout) fragment.widgetImage.getParent();
        fragment.widgetImage.setImageResource(panel.pictureRes);
        panel.vibrator = (Vibrator) fragment.context.getSystemService(Context.VIBRATOR_SERVICE);
        panel.placeButtons(fragment.widgetImage);
        for (ImageButton button : panel.buttons)
            button.setOnTouchListener(new DragStartListener(panel));
    }
}
