/*
 * Immutable version record made of a label and major, minor and patch numbers.
 */
package com.elvino.math;

public final class LabeledVersion {
    public final String label;
    public final int major;
    public final int minor;
    public final int patch;

    /**
     * Numbers come first here and the label last, unlike in the other constructor.
     */
    public LabeledVersion(int i, int i2, int i3, String str) {
        this.label = str;
        this.major = i;
        this.minor = i2;
        this.patch = i3;
    }

    public LabeledVersion(String str, int i, int i2) {
        this.label = str;
        this.major = i;
        this.minor = i2;
        // -1 marks a version given without a patch number.
        this.patch = -1;
    }
}
