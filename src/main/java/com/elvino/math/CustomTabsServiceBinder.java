/*
 * Holds callbacks and a component name, and provides a static helper that gives a connection the
 * application context and binds it to a Custom Tabs service.
 */
package com.elvino.math;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class CustomTabsServiceBinder {
    public final yk3 callbacks;
    public final ComponentName componentName;

    public CustomTabsServiceBinder(yk3 callbacks, ComponentName componentName) {
        this.callbacks = callbacks;
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, lr1 connection) {
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty packageName leaves the intent with no target package set.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // Returns bindService's boolean result, using the flag bits 33 as given.
        return context.bindService(intent, connection, 33);
    }
}
