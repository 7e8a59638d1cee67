/*
 * Sets the owning panel's soundEnabled flag once SoundPool reports a load as complete, whatever
 * the status or sample id.
 */
package app.handlers;

import android.media.SoundPool;

import com.obvelio.vrgb.jack.RemotePanel;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final RemotePanel owner;

    public SoundLoadListener(final RemotePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadComplete(final SoundPool soundPool, final int sampleId, final int status) {
        owner.soundEnabled = true;
    }
}
