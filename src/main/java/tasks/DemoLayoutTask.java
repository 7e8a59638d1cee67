package tasks;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.handlers.ActionClickListener;
import app.handlers.AppDatabaseHelper;
import app.handlers.DragStartListener;
import app.handlers.FavouriteSetupTask;
import app.handlers.MainActivityCallbacks;
import app.handlers.ModeChangeListener;
import app.handlers.PermissionToggleTask;

import com.obvelio.vrgb.jack.DemoFragment;
import com.obvelio.vrgb.jack.NotificationHelper;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.activityMain;

/**
 * Sets up an all-remotes page (DemoFragment): the panel over its picture with draggable buttons,
 * the rename button, the notification row's drop slots, the favourite and auto-on controls, the
 * notification switch and the show/hide-all listener. It does nothing once the fragment has no
 * activity.
 */
public final class DemoLayoutTask implements Runnable {
    public final DemoFragment fragment;
    public final int kind;
    public final RelativeLayout parentView;

    public DemoLayoutTask(DemoFragment fragment, int kind, RelativeLayout parentView) {
        this.fragment = fragment;
        this.kind = kind;
        this.parentView = parentView;
    }

    @Override
    public final void run() {
        DemoFragment d = fragment;
        if (d.getActivity() == null) return;
        RemotePanel p = d.remotePanel;
        Context ctx = d.context;
        activityMain main = (activityMain) d.getActivity();
        AppDatabaseHelper db = new AppDatabaseHelper(ctx);
        p.load(ctx);
        p.panel = d.imageContainer;
        ImageView pic = (ImageView) p.panel.getChildAt(0);
        pic.setImageResource(p.pictureRes);
        p.buttonIndices = NotificationHelper.getButtonIds(ctx, p.index);
        d.demoNameView.setText(p.name.isEmpty() ? p.title : p.name);
        d.demoNameButton.setOnClickListener(new ActionClickListener(p, d.demoNameView, db, 0));
        // No itemListener here: this page shows no licence prompts.
        p.demoListener = new MainActivityCallbacks(d);
        // Buttons are dragged onto the notification row here, so they get no click.
        p.placeButtons(pic);
        for (ImageButton button : p.buttons) button.setOnTouchListener(new DragStartListener(p));

        // The row's slots carry their index as a string tag, read by onDrag and RemoteTouchListener.
        LinearLayout row = (LinearLayout) ((RelativeLayout) d.notificationLayout.getChildAt(0)).getChildAt(1);
        for (int i = 0; i < 6; i++) {
            View slot = row.getChildAt(i);
            slot.setTag(String.valueOf(i));
            slot.setOnDragListener(p);
            if (i >= p.buttonCount) slot.setVisibility(View.GONE);
        }
        d.notificationLayout.setAlpha(0);

        // span is the panel height, so the scale animation keeps its top edge. offset is how far
        // the panel, shrunk to 0.8, must still rise for the row to fit below it.
        int span = p.panel.getHeight();
        float offset = Math.max(0, d.notificationLayout.getHeight() - 0.2f * span
                - (parentView.getHeight() - p.panel.getBottom()));
        new FavouriteSetupTask(p, d.autoOnSwitch, db, d.autoOnLabel, ctx, d.notificationSwitch, pic,
                d.imageContainer, new MainActivityCallbacks(d), offset, span, d.notificationLayout).run();
        new PermissionToggleTask(p, ctx, d.notificationSwitch, offset, span, d.notificationLayout, main,
                new MainActivityCallbacks(d), d.notificationLabel).run();
        main.modeListeners.put(p.index, new ModeChangeListener(p, d.imageContainer));
    }
}
