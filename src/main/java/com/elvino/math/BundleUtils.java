/*
 * Stores an IBinder in a Bundle under a key after rejecting a null bundle or key; the binder
 * itself is passed through unchecked.
 */
package com.elvino.math;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleUtils {

    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        Checks.checkNotNullParameter(bundle, "bundle");
        Checks.checkNotNullParameter(key, "key");
        bundle.putBinder(key, binder);
    }

}
