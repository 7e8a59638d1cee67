/*
 * Starts a drag-and-drop of the touched view whenever it receives a touch event. It gives a 20 ms
 * vibration when the device can vibrate, and the view's tag text is the plain-text clip label and
 * item, so the tag must not be null. API 24 and up go through DragHelper; older versions use
 * View.startDrag.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.obvelio.vrgb.jack.RemotePanel;

public final class DragStartListener
        implements View.OnTouchListener
{
    public final RemotePanel owner;

    public DragStartListener(RemotePanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RemotePanel panel = owner;
        Vibrator vibrator = panel.vibrator;
        if (vibrator != null && vibrator.hasVibrator()) {
            panel.vibrator.vibrate(20L);
        }
        View.DragShadowBuilder builder = new View.DragShadowBuilder(view);
        ClipData.Item item = new ClipData.Item(view.getTag().toString());
        ClipData dragData = new ClipData(view.getTag().toString(), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
        if (Build.VERSION.SDK_INT >= 24) {
            DragHelper.startDrag(view, dragData, builder);
        } else {
            view.startDrag(dragData, builder, null, 0);
        }
        // Returning false leaves the touch event unconsumed.
        return false;
    }
}
