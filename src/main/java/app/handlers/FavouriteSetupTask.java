/*
 * Binds a RemotePanel's auto-on switch and favourite state to its views, then installs the click
 * handler that toggles them. The auto-on switch is enabled only if some preset slot flag is set. A
 * centred overlay image is added to the panel and shown only when the remote is not a favourite,
 * and in that case both switches are disabled. The icon and every slot image are greyed according
 * to faved. ToggleClickListener receives the overlay and all controls so it can flip this state
 * later.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.obvelio.vrgb.jack.DemoFragment;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemotePanel;

import androidx.appcompat.content.res.AppCompatResources;

public final class FavouriteSetupTask
        implements Runnable
{
    public final RemotePanel owner;
    public final SwitchCompat checkSwitch;
    public final AppDatabaseHelper database;
    public final TextView label;
    public final Context context;
    public final SwitchCompat otherSwitch;
    public final ImageView iconView;
    public final RelativeLayout rowView;
    public final DemoFragment.DemoListener demoListener;
    public final float scale;
    public final int index;
    public final View container;

    public FavouriteSetupTask(RemotePanel owner, SwitchCompat switchCompat, AppDatabaseHelper database, TextView label, Context context, SwitchCompat otherSwitch, ImageView imageView, RelativeLayout relativeLayout, DemoFragment.DemoListener demoListener, float scale, int index, RelativeLayout containerLayout)
    {
        this.owner = owner;
        checkSwitch = switchCompat;
        this.database = database;
        this.label = label;
        this.context = context;
        this.otherSwitch = otherSwitch;
        this.iconView = imageView;
        this.rowView = relativeLayout;
        this.demoListener = demoListener;
        this.scale = scale;
        this.index = index;
        container = containerLayout;
    }

    @Override
    public final void run() {
        RemotePanel panel = owner;
        SwitchCompat checkbox = checkSwitch;
        AppDatabaseHelper database = this.database;
        View tag = this.label;
        Context context = this.context;
        SwitchCompat otherSwitch = this.otherSwitch;
        ImageView imageView = this.iconView;
        View entry = this.rowView;
        DemoFragment.DemoListener demoListener = this.demoListener;
        float scale = this.scale;
        int containerIndex = this.index;
        View slotIndicator = this.container;

        boolean hasSlots = false;
        // hasSlots is true as soon as any preset flag is set; an empty array leaves it false.
        for (boolean slotFlag : panel.presetFlags) {
            if (slotFlag) {
                hasSlots = true;
                break;
            }
        }
        if (hasSlots) {
            checkbox.setChecked(panel.autoOn);
            checkbox.setOnCheckedChangeListener(new AutoOnCheckListener(panel, database));
            // Clicking the label is forwarded through IntroClickListener with mode 3 and the
            // checkbox.
            tag.setOnClickListener(new IntroClickListener(3, checkbox));
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(false);
        }
        // A square overlay, fav_radius on each side, centred in panel.panel; it is created on
        // every run, so the task should run only once per panel.
        ImageView easterEgg = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.fragmentDemo_fav_radius),
                (int) context.getResources().getDimension(R.dimen.fragmentDemo_fav_radius));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        easterEgg.setLayoutParams(params);
        easterEgg.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.favourite_not_2));
        panel.panel.addView(easterEgg);
        // A favourite hides the overlay. A non-favourite disables both switches, even one that was
        // just enabled above.
        if (panel.faved) {
            easterEgg.setVisibility(View.INVISIBLE);
        } else {
            otherSwitch.setEnabled(false);
            checkbox.setEnabled(false);
        }
        RemotePanel.setGrayscale(imageView, panel.faved);
        for (RelativeLayout slot : panel.slots) {
            // Each slot's first child must be an ImageView.
            RemotePanel.setGrayscale((ImageView) slot.getChildAt(0), panel.faved);
        }
        // The hasSlots value computed here is handed over so that toggling can restore the auto-on
        // switch correctly.
        entry.setOnClickListener(
                new ToggleClickListener(panel, database, imageView, easterEgg, otherSwitch, checkbox,
                        hasSlots, demoListener, scale,
                        containerIndex, slotIndicator)
        );
    }
}
