/*
 * Binder interface whose DESCRIPTOR is built by replacing every '$' with '.'.
 */
package com.elvino.math;

import android.os.IInterface;

public interface CustomTabsService extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
