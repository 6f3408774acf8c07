/*
 * Holds one shared instance and a static ThreadContextSentinel built with the name
 * "PackageViewDescriptorFactory" and the value 4.
 */
package com.elvino.math;

public final class PackageViewDescriptorHolder {
    public static final PackageViewDescriptorHolder INSTANCE = new PackageViewDescriptorHolder();
    public static final ThreadContextSentinel logger = new ThreadContextSentinel("PackageViewDescriptorFactory", 4);
}
