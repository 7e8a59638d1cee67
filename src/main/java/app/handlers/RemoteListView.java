/*
 * Callbacks for remote list events: a rename, a refresh, a raw loaded list and a slot choice.
 */
package app.handlers;

import java.util.ArrayList;

import purchase.RemoteButton;

public interface RemoteListView
{
    void onRemoteNameChanged(int remoteId, String name);

    void onRefresh();

    void onRemotesLoaded(ArrayList remotes);

    void onSlotSelected(RemoteButton button, int slotIndex);
}
