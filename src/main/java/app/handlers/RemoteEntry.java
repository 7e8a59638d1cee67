package app.handlers;

/**
 * One row of remote_table_name: id, auto-on and favourite flags (1 or 0), custom name and the
 * "a/b/c" list of buttons in the notification row.
 */
public final class RemoteEntry {
    public int id, autoOn, faved;
    public String name, buttons;

    public RemoteEntry() {
    }

    public RemoteEntry(int id, int autoOn, int faved) {
        this.id = id;
        this.autoOn = autoOn;
        this.faved = faved;
    }
}
