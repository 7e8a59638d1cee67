// Stand-in for Play in-app update's AppUpdateInfo: update not available, nothing installing.
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    public int availability = 1;
    public int installStatus;
    public int priority;
    public Integer stalenessDays;

    public PendingIntent getUpdateIntent(UpdateOptions options) {
        return null;
    }
}
