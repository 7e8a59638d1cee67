package runnables;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import app.handlers.DialogClickListener;
import app.handlers.DialogPrefListener;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

/**
 * Posted by activityMain.onCreate: on a phone with a built-in IR emitter, points to the
 * edition that uses it. Shows only while resumed and until "don't show again" is ticked.
 */
public final class IrEmitterDialogTask implements Runnable {
    public final activityMain activity;
    public final int kind;
    public final SharedPreferences prefs;

    public IrEmitterDialogTask(activityMain activity, int kind, SharedPreferences prefs) {
        this.activity = activity;
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        if (!activity.isResumed
                || !prefs.getBoolean(activity.getString(R.string.showRealVRGBDialog), true)) {
            return;
        }
        ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager == null || !irManager.hasIrEmitter()) {
            return;
        }
        CheckBox dontShow = new CheckBox(activity);
        dontShow.setText(R.string.realVRGB_dontShow);
        dontShow.setOnCheckedChangeListener(new DialogPrefListener(activity, prefs));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.realVRGB_title);
        builder.setMessage(R.string.realVRGB_text);
        builder.setView(dontShow);
        builder.setPositiveButton(R.string.realVRGB_button, new DialogClickListener(0, activity));
        builder.show();
    }
}
