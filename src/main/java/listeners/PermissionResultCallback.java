package listeners;

import androidx.activity.result.ActivityResultCallback;

import com.obvelio.vrgb.jack.IntroFragmentPermissions;
import com.obvelio.vrgb.jack.R;

/**
 * Storage permission answer on the intro's permissions page: once granted, the button shows the
 * allowed label and next is enabled.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final IntroFragmentPermissions fragment;

    public PermissionResultCallback(IntroFragmentPermissions fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            fragment.permStorageButton.setText(R.string.intro_permsAllowed);
            fragment.nextButton.setEnabled(true);
        }
    }
}
