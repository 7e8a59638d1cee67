/*
 * Shows the intro's storage-permission page. On view creation it builds a PermissionChecker for
 * the host activity and navigates straight to the trial page if storage permission is already
 * held. It also registers a permission-request launcher whose result goes to
 * PermissionResultCallback. The next button is enabled only while permission is held, and in that
 * case the storage button shows the allowed text. The checker, launcher and both buttons are
 * public fields, set in onViewCreated.
 */
package com.obvelio.vrgb.jack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.handlers.IntroClickListener;
import listeners.IntroButtonListener;
import listeners.PermissionResultCallback;

import com.google.android.material.button.MaterialButton;

public class IntroFragmentPermissions extends Fragment {

    public PermissionChecker permissionChecker;
    public ActivityResultLauncher<String> permissionLauncher;
    public MaterialButton nextButton;
    public MaterialButton permStorageButton;

    public static final int DEFAULT_PERMISSIONS_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_permissions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        permissionChecker = new PermissionChecker(getActivity());
        // Navigating away does not return early, so the launcher registration and button setup
        // below still run on this view.
        if (permissionChecker.hasStoragePermission())
            NavHostFragment.findNavController(this).navigate(com.obvelio.vrgb.jack.R.id.permissionsToTrial);

        // Register the activity result callback; only allowed while the fragment is still being created
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));

        nextButton = view.findViewById(com.obvelio.vrgb.jack.R.id.button_first);
        // The next button gets IntroButtonListener with code 4, and the storage button below gets
        // IntroClickListener with code 2.
        nextButton.setOnClickListener(new IntroButtonListener(4, this));

        permStorageButton = view.findViewById(com.obvelio.vrgb.jack.R.id.button_permStorage);
        permStorageButton.setOnClickListener(new IntroClickListener(2, this));

        if (permissionChecker.hasStoragePermission())
            permStorageButton.setText(com.obvelio.vrgb.jack.R.string.intro_permsAllowed);

        // Button state is set only here, from the permission state at the moment the view is
        // created.
        nextButton.setEnabled(permissionChecker.hasStoragePermission());
    }
}
