package tasks;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.handlers.MainActivityCallbacks;

import com.obvelio.vrgb.jack.RemoteFragment;
import com.obvelio.vrgb.jack.RemotePanel;

/**
 * Sets up a favourites page (RemoteFragment): the panel's picture, name and state, its listener,
 * vibrator, sound pool and IR worker, and one button per preset over the picture. It does nothing once the fragment has no
 * activity.
 */
public final class RemoteLayoutTask implements Runnable {
    public final int kind;
    public final RemoteFragment fragment;

    public RemoteLayoutTask(int kind, RemoteFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) return;
        RemotePanel p = fragment.remote;
        Context ctx = fragment.context;
        p.load(ctx);
        p.blasterImage = fragment.blasterView;
        p.panel = (RelativeLayout) fragment.imageView.getParent();
        fragment.imageView.setImageResource(p.pictureRes);
        fragment.remoteNameView.setText(p.name.isEmpty() ? p.title : p.name);
        p.itemListener = new MainActivityCallbacks(fragment);
        p.placeButtons(fragment.imageView);
        for (ImageButton button : p.buttons) button.setOnClickListener(p);
    }
}
