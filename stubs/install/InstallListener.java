// Stand-in for Play in-app update's InstallStateUpdatedListener; never called.
package install;

public interface InstallListener {
    void onInstallStateChanged(Object state);
}
