/*
 * Probes by class name, once at class load, whether Android's libcore.io.Memory is present and
 * whether Robolectric is present. isAndroidRuntime is true only when Memory was found and
 * Robolectric was not. Any Throwable from a lookup counts as the class being absent.
 */
package com.elvino.math;

public abstract class RuntimeEnvironment {
    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    public static boolean isAndroidRuntime()
    {
        return ((memoryClass != null) && !robolectricPresent);
    }

    static {
        Class cls;
        try {
            Class forName = Class.forName("libcore.io.Memory");
            cls = forName;
        } catch (Throwable unused) {
            cls = null;
        }
        memoryClass = cls;
        Class cls2;
        try {
            Class forName2 = Class.forName("org.robolectric.Robolectric");
            cls2 = forName2;
        } catch (Throwable unused2) {
            cls2 = null;
        }
        robolectricPresent = cls2 != null;
    }

}
