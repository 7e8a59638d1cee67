package listeners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obvelio.vrgb.jack.R;

/**
 * Intro buttons by kind: 3 leaves the first page for the features, 4 leaves the permissions page
 * for the trial page, 5 enables the target button while the clicked checkbox is checked.
 */
public final class IntroButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                NavHostFragment.findNavController((Fragment) target).navigate(R.id.firstToFeature);
                break;
            case 4:
                NavHostFragment.findNavController((Fragment) target).navigate(R.id.permissionsToTrial);
                break;
            default:
                ((View) target).setEnabled(((CompoundButton) view).isChecked());
                break;
        }
    }
}
