package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.obvelio.vrgb.jack.IntroFragmentFeatures;
import com.obvelio.vrgb.jack.IntroFragmentTrial;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureFragmentLayout;
import com.obvelio.vrgb.jack.activityMain;

/**
 * Click handler chosen by kind: 0 goes to the next intro page, 1 finishes the trial intro, 2
 * toggles a switch, 3 opens the size step, and any other value opens the drawer. The target must
 * match its kind.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((IntroFragmentFeatures) target).nextPage();
                break;
            case 1: {
                IntroFragmentTrial fragment = (IntroFragmentTrial) target;
                Context context = fragment.getContext();
                // Without a context the flag is not saved and the main screen does not open.
                if (context != null) {
                    // Mark the intro as seen and continue to the main screen
                    context.getSharedPreferences(context.getString(R.string.packageName), 0).edit()
                            .putInt(context.getString(R.string.introScreenStatus), 1).apply();
                    fragment.startActivity(new Intent(fragment.getActivity(), activityMain.class));
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                }
                break;
            }
            case 2: {
                SwitchCompat switchCompat = (SwitchCompat) target;
                // A disabled switch ignores taps on this view.
                if (switchCompat.isEnabled()) {
                    switchCompat.toggle();
                }
                break;
            }
            case 3:
                NavHostFragment.findNavController((RemoteWidgetConfigureFragmentLayout) target)
                        .navigate(R.id.layout2size);
                break;
            // Opens the drawer and hides the drawer button. The button is made fully transparent and
            // moved left by its own width, so a 300 px wide button ends up at x = -300.
            default: {
                activityMain activity = (activityMain) target;
                DrawerLayout layout = activity.drawerLayout;
                layout.openDrawer(GravityCompat.START);
                activity.drawerButton.setAlpha(0.0F);
                View panel = activity.drawerButton;
                panel.setX(-panel.getWidth());
                break;
            }
        }
    }
}
