/*
 * Value wrapper around a camera2 OutputConfiguration plus a mutable tag and flag. Equality and
 * hashing cover all three.
 */
package com.elvino.math;

import android.hardware.camera2.params.OutputConfiguration;

import j$.util.Objects;

public final class OutputConfigurationWrapper {
    /**
     * tag and flag feed equals and hashCode, so changing them while the wrapper sits in a
     * hash-based collection hides it there.
     */
    public String tag;
    public boolean flag;
    public final OutputConfiguration configuration;

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof OutputConfigurationWrapper)) {
            return false;
        }
        OutputConfigurationWrapper other = (OutputConfigurationWrapper) object;
        if (Objects.equals(this.configuration, other.configuration) && this.flag == other.flag && Objects.equals(this.tag, other.tag)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 through (h << 5) - h. Example: a configuration hash of 0
        // gives 31; a true flag gives 1 ^ 961 = 960; a null tag gives 0 ^ 29760 = 29760.
        int hash = this.configuration.hashCode() ^ 0x1f;
        int flagHash = (this.flag ? 1 : 0) ^ (hash << 5) - hash;
        String tag = this.tag;
        return (tag == null ? 0 : tag.hashCode()) ^ (flagHash << 5) - flagHash;
    }

    public OutputConfigurationWrapper(OutputConfiguration configuration) {
        this.configuration = configuration;
    }
}
