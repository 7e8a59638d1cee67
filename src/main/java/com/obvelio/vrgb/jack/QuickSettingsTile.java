/*
 * Provides a Quick Settings tile that marks itself active whenever the panel starts listening.
 * Tapping it opens activityMain in a new task.
 */
package com.obvelio.vrgb.jack;

import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

public class QuickSettingsTile extends TileService {
    public Tile tile;

    @Override
    public void onStartListening() {
        tile = getQsTile();
        // getQsTile can return null, so the tile is updated only when one is bound.
        if (tile != null) {
            tile.setState(Tile.STATE_ACTIVE);
            tile.updateTile();
        }
        super.onStartListening();
    }

    
    @Override
    public void onClick() {
        super.onClick();
        Intent intent = new Intent(QuickSettingsTile.this, activityMain.class);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        
        // Below API 31 this broadcast collapses the system panel; from API 31 on, the platform
        // restricts it for apps.
        if (Build.VERSION.SDK_INT < 31)
            sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
