package androidx.activity;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.handlers.MainActivityCallbacks;

import com.obvelio.vrgb.jack.RemoteFragment;
import com.obvelio.vrgb.jack.RemotePanel;

/**
 * An app task under this name, posted on a view. Kind 9 sets up a favourites page
 * (RemoteFragment): the panel's picture, name and state, its listener, vibrator, sound pool and IR
 * worker, and one button per preset over the picture. It does nothing once the fragment has no
 * activity.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        RemoteFragment f = (RemoteFragment) target;
        if (f.getActivity() == null) return;
        RemotePanel p = f.remote;
        Context ctx = f.context;
        p.load(ctx);
        p.blasterImage = f.blasterView;
        p.panel = (RelativeLayout) f.imageView.getParent();
        // mode is the skin picture
        f.imageView.setImageResource(p.mode);
        f.remoteNameView.setText(p.name.isEmpty() ? p.title : p.name);
        p.itemListener = new MainActivityCallbacks(f);
        p.placeButtons(f.imageView);
        for (ImageButton button : p.buttons) button.setOnClickListener(p);
    }
}
