/*
 * Bound service that sets the static isRunning flag when created and hands binding clients a
 * LocalBinder whose getService returns this instance.
 */
package com.obvelio.vrgb.jack;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class notificationService extends Service {
    public final LocalBinder binder = new LocalBinder();
    /**
     * Static, so the flags are read without binding; isSuspended is never set in this class.
     */
    public static boolean isRunning = false;
    public static boolean isSuspended = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    public final class LocalBinder extends Binder {
        public notificationService getService() {
            return notificationService.this;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
