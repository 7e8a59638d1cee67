package com.obvelio.vrgb.jack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a device gives the app and Robolectric does not: an ANDROID_ID (the settings row's key is sealed with it),
 * and binding that hands out the notification service's real binder. As in a new process, no snackbar of an earlier
 * test is left current: one queued behind it is only weakly held, and a GC would drop it.
 */
final class Host {
    static notificationService boot() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Host.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        notificationService service = Robolectric.buildService(notificationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, notificationService.class), service.onBind(null));
        return service;
    }
}
