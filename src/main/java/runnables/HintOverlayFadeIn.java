package runnables;

import android.view.View;

import com.obvelio.vrgb.jack.activityMain;

/**
 * Posted by activityMain.updateHints on entering all-remotes mode: shows the hint
 * overlay, made invisible and transparent just before, and fades it in.
 */
public final class HintOverlayFadeIn implements Runnable {
    public final activityMain activity;
    public final int kind;
    public final View overlay;

    public HintOverlayFadeIn(activityMain activity, int kind, View overlay) {
        this.activity = activity;
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        overlay.setVisibility(View.VISIBLE);
        activityMain.fadeView(overlay, false);
    }
}
