package com.obvelio.vrgb.jack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the device does for the app and Robolectric does not: binding hands out the service's real binder. */
final class Host {
    static notificationService bindNotificationService() {
        Application app = RuntimeEnvironment.getApplication();
        notificationService service = Robolectric.buildService(notificationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, notificationService.class), service.onBind(null));
        return service;
    }
}
