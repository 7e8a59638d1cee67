package com.obvelio.vrgb.jack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.q;
import androidx.fragment.app.r_2;
import androidx.navigation.fragment.NavHostFragment;

import c.c_2;
import app.handlers.IntroClickListener;
import listeners.IntroButtonListener;
import listeners.PermissionResultCallback;

import com.google.android.material.button.MaterialButton;

import java.util.concurrent.atomic.AtomicReference;

public class IntroFragmentPermissions extends p_2 {

    public PermissionChecker permissionChecker;
    public o_2 permissionLauncher;
    public MaterialButton nextButton;
    public MaterialButton permStorageButton;

    public static final int DEFAULT_PERMISSIONS_INDEX = 0;

    @Override
    public View x(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_permissions, container, false);
    }

    @Override
    public void H(View view) {
        permissionChecker = new PermissionChecker(f());
        // If storage access is already granted, this page is skipped and the trial page opens.
        if (permissionChecker.hasStoragePermission())
            NavHostFragment.S(this).h(com.obvelio.vrgb.jack.R.id.permissionsToTrial);

        // Register the activity result callback; only allowed while the fragment is still being created
        c_2 contract = new c_2();
        PermissionResultCallback callback = new PermissionResultCallback(this);
        q registryProvider = new q(this);
        if (d_3 > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference launcherReference = new AtomicReference<>();
        r_2 registration = new r_2(this, registryProvider, launcherReference, contract, callback);
        // With d_3 at 0 or 1 the registration runs now; a negative d_3 queues it in X instead.
        if (d_3 >= 0) {
            registration.a();
        } else {
            X.add(registration);
        }
        // The launcher shares launcherReference with the registration built above.
        permissionLauncher = new o_2(launcherReference);

        nextButton = view.findViewById(com.obvelio.vrgb.jack.R.id.button_first);
        nextButton.setOnClickListener(new IntroButtonListener(4, this));

        permStorageButton = view.findViewById(com.obvelio.vrgb.jack.R.id.button_permStorage);
        permStorageButton.setOnClickListener(new IntroClickListener(2, this));

        // Once access is granted, the permission button shows the allowed label.
        if (permissionChecker.hasStoragePermission())
            permStorageButton.setText(com.obvelio.vrgb.jack.R.string.intro_permsAllowed);

        // Moving on requires storage access; without it the next button stays disabled.
        nextButton.setEnabled(permissionChecker.hasStoragePermission());
    }
}
