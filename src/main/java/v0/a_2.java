package v0;

import android.view.View;

import com.obvelio.vrgb.jack.activityMain;

/**
 * Posted by activityMain.updateHints (kind 2) on entering all-remotes mode: shows the hint
 * overlay, made invisible and transparent just before, and fades it in.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public a_2(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        View overlay = (View) argument;
        overlay.setVisibility(View.VISIBLE);
        activityMain.fadeView(overlay, false);
    }
}
