// Stand-in for LVL's ServerManagedPolicy: never allows access.
package licensing;

import android.content.Context;

public final class ManagedPolicy {
    public ManagedPolicy(Context context, SaltedObfuscator obfuscator) {
    }

    public boolean allowAccess() {
        return false;
    }
}
