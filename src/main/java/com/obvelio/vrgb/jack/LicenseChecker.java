package com.obvelio.vrgb.jack;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.widget.f1_2;
import androidx.emoji2.text.n_2;

import codec.Base64Codec;
import decoding.DecodeException;
import licensing.LicenseClient;
import licensing.LicenseResultListener;
import licensing.ManagedPolicy;
import licensing.ResponseValidator;
import licensing.SaltedObfuscator;
import limits.DeviceLimiter;

public final class LicenseChecker {

    public LicenseClient checker;
    public LicenseResponseHandler handler;
    // Obfuscator salt; replace with the application's own value.
    public static final byte[] licenseKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    /**
     * The callback field is set first because the handler's error path reads it. A non-null
     * callback must be an activityMain.LicenseHandler, or the cast in onLicenseError fails.
     */
    public LicenseChecker(Context context, activityMain.LicenseHandler callback){
        this.callback = callback;
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        handler = new LicenseResponseHandler();


        checker = new LicenseClient(context, new ManagedPolicy(context, new SaltedObfuscator(licenseKey, context.getPackageName(), deviceId)));
        // Use the cached policy result if allowed, otherwise query the licensing service
        synchronized (checker) {
            if (checker.policy.allowAccess()) {
                handler.onLicensed();
            } else {
                // Each validator carries a fresh random nonce from LicenseClient.random, together
                // with the package name and version code.
                ResponseValidator validator = new ResponseValidator(checker.policy, new DeviceLimiter(3), handler,
                        LicenseClient.random.nextInt(), checker.packageName, checker.versionCode);
                // With no bound service, the validator goes into pendingChecks only if binding
                // succeeds. A refused bind or a DecodeException passes it to onBindFailed, while a
                // SecurityException destroys the client without reporting to the handler.
                if (checker.service == null) {
                    try {
                        if (checker.context.bindService(new Intent(new String(Base64Codec.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=")))
                                .setPackage(new String(Base64Codec.decode("Y29tLmFuZHJvaWQudmVuZGluZw=="))), checker, 1)) {
                            checker.pendingChecks.offer(validator);
                        } else {
                            checker.onBindFailed(validator);
                        }
                    } catch (SecurityException e) {
                        checker.destroy();
                    } catch (DecodeException e) {
                        checker.onBindFailed(validator);
                    }
                } else {
                    checker.pendingChecks.offer(validator);
                    checker.runChecks();
                }
            }
        }

    }

    public final class LicenseResponseHandler implements LicenseResultListener {

        @Override
        public void onLicensed() {
            SkinRegistry.licensed = true;
            SkinRegistry.licenseChecked = true;
            checker.destroy();
        }

        @Override
        public void onLicenseError(int errorCode) {
            SkinRegistry.licensed = false;
            SkinRegistry.licenseChecked = true;
            if (callback != null) {
                LicenseCallback listener = (activityMain.LicenseHandler) callback;
                if (errorCode == 291) {
                    new Handler(Looper.getMainLooper()).postDelayed(new n_2(3, listener), 1000);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new f1_2(2, listener), 1000);
                }
            }
            checker.destroy();

        }
    }
    public interface LicenseCallback { }

    public LicenseCallback callback;

}
