// Stand-in for the Play licensing client (LVL LicenseChecker): always refuses.
package licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public final class LicenseClient implements ServiceConnection {
    private static final int RETRY = 291;
    private static final int NOT_LICENSED = 561;
    public static final Random random = new Random();
    public final ManagedPolicy policy;
    public final Context context;
    public final String packageName;
    public final String versionCode;
    public Object service;
    public final Queue<ResponseValidator> pendingChecks = new LinkedList<>();

    public LicenseClient(Context context, ManagedPolicy policy) {
        this.context = context;
        this.policy = policy;
        this.packageName = context.getPackageName();
        String version = "";
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        this.versionCode = version;
    }

    public void onBindFailed(ResponseValidator validator) {
        validator.listener.onLicenseError(RETRY);
    }

    /** Refuses every queued check. */
    public void runChecks() {
        ArrayList<ResponseValidator> checks = new ArrayList<>(pendingChecks);
        pendingChecks.clear();
        for (ResponseValidator validator : checks) {
            validator.listener.onLicenseError(NOT_LICENSED);
        }
    }

    public void destroy() {
        pendingChecks.clear();
    }

    /** Never talks to the service: refuses the queued checks and unbinds. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        runChecks();
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
