package com.obvelio.vrgb.jack;

/**
 * Told when a flexible update has been downloaded and is ready to install.
 */
public interface UpdateCompleteListener {
    void onUpdateDownloaded();
}
