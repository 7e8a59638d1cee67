/*
 * Lets the user remove remotes from slots while the panel is scaled down (scaleY below 1). A touch
 * on a slot's view resets its images, hides it, marks the slot empty with 99 and saves. This only
 * happens while more than one slot is in use, so the last remote stays. Every touch is consumed,
 * whatever the scale.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.NotificationHelper;
import androidx.appcompat.content.res.AppCompatResources;

public final class RemoteTouchListener implements View.OnTouchListener {
    private final RemotePanel remote;

    public RemoteTouchListener(RemotePanel remote) {
        this.remote = remote;
    }

    // removes the touched slot's remote while the panel is scaled down
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // At full scale nothing changes, but true is still returned below, so the touch does not
        // pass on to other handlers.
        if (remote.panel.getScaleY() < 1f) {
            // count the used slots, 99 marks an empty one
            int nonEmptySlots = 0;
            for (int b : remote.buttonIndices) {
                if (b != 99) nonEmptySlots++;
            }
            // At least one remote is kept. For example, with indices {2, 99, 99, 99, 99, 99} the
            // count is 1 and the touch does nothing.
            if (nonEmptySlots > 1) {
                // clear the touched slot
                RelativeLayout rl = (RelativeLayout) v.getParent();
                // The parent layout's tag holds the slot number as text. That slot's entry in
                // buttonIndices selects which entry of slots has its home button image reset.
                int startSlot = Integer.parseInt(rl.getTag().toString());
                int startRemote = remote.buttonIndices[startSlot];
                ImageButton home = (ImageButton) remote.slots.get(startRemote).getChildAt(1);
                home.setImageDrawable(AppCompatResources.getDrawable(remote.context, R.drawable.button_remote_shadow));

                v.setVisibility(View.INVISIBLE);
                // Removing the listener stops further touches on the now hidden view from clearing
                // the slot again.
                v.setOnTouchListener(null);

                RelativeLayout rl1 = (RelativeLayout) v.getParent();
                ImageView ll = (ImageView) rl1.getChildAt(0);
                ll.setImageDrawable(null);

                // mark the slot empty and save
                if (remote.buttonIndices != null && remote.buttonIndices.length == 6) {
                    int pos = startSlot;
                    // The slot is marked empty and saved only when the array has exactly six
                    // entries and the slot is below buttonCount. Otherwise the views are cleared,
                    // but the indices are neither changed nor saved.
                    if (pos < remote.buttonCount) {
                        remote.buttonIndices[pos] = 99;
                        NotificationHelper.saveButtons(remote.context, remote, remote.buttonIndices);
                    }
                }
                if (remote.vibrator != null && remote.vibrator.hasVibrator()) {
                    remote.vibrator.vibrate(20);
                }
                remote.demoListener.onHintEvent(5);
            }
        }
        return true;
    }
}
