/*
 * Version numbers built from an int array that is copied at construction. CURRENT is 1.0.7.
 */
package com.elvino.math;

import java.util.Arrays;

public final class MetadataVersion extends VersionBase {

    public static final MetadataVersion CURRENT = new MetadataVersion(1, 0, 7);

    static {
        new MetadataVersion();
    }

    public MetadataVersion(int... versionValue) {
        super( Arrays.copyOf(versionValue, versionValue.length) );
        Intrinsics.checkNotNullParameter(versionValue, "numbers");
    }
}
