/*
 * Fetches the PackageInfo of the context's own package through the given PackageManager, using the
 * PackageInfoFlags overload with no flags set. A missing package reaches the caller as
 * NameNotFoundException.
 */
package com.elvino.math;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

abstract public class PackageInfos {

    public static PackageInfo fetchPackageInfo(final PackageManager packageManager, final Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0L);
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
        return packageInfo;
    }

}
