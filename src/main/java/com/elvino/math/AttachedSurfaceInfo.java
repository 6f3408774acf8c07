/*
 * Immutable value holding a surface configuration, an image format code, a size and an optional
 * target frame-rate range, with equality, hashing and text form based on all four fields. The
 * constructor rejects a null configuration or size, so equals, hashCode and toString read those
 * two without checks. The frame-rate range may be null, so those methods handle it with a null
 * test.
 */
package com.elvino.math;

import android.util.Range;
import android.util.Size;

public final class AttachedSurfaceInfo {
    public final SurfaceConfig surfaceConfig;
    public final int imageFormat;
    public final Size size;
    public final Range targetFrameRate;

    /**
     * Checks surfaceConfig before assigning anything, then size; a null frame-rate range is
     * accepted and stored as given.
     */
    public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int imageFormat, Size size, Range targetFrameRate) {
        if (surfaceConfig == null) {
            throw new NullPointerException("Null surfaceConfig");
        } else {
            this.surfaceConfig = surfaceConfig;
            this.imageFormat = imageFormat;
            if (size == null) {
                throw new NullPointerException("Null size");
            } else {
                this.size = size;
                this.targetFrameRate = targetFrameRate;
            }
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof AttachedSurfaceInfo) {
            AttachedSurfaceInfo attachedSurfaceInfo = (AttachedSurfaceInfo) object;
            return this.surfaceConfig.equals(attachedSurfaceInfo.surfaceConfig) && this.imageFormat == attachedSurfaceInfo.imageFormat && this.size.equals(attachedSurfaceInfo.size) && (this.targetFrameRate == null ? attachedSurfaceInfo.targetFrameRate == null : this.targetFrameRate.equals(attachedSurfaceInfo.targetFrameRate));
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int hash = this.surfaceConfig.hashCode();
        int imageFormat = this.imageFormat;
        int hash1 = this.size.hashCode();
        Range targetFrameRate = this.targetFrameRate;
        // Starts from the config hash XOR 1000003, then for each later field multiplies by 1000003
        // and XORs in that field's value; a null range contributes 0, and int overflow simply
        // wraps.
        return (((hash ^ 1000003) * 1000003 ^ imageFormat) * 1000003 ^ hash1) * 1000003 ^ (targetFrameRate == null ? 0 : targetFrameRate.hashCode());
    }

    public final String toString() {
        String surfaceConfigText = String.valueOf(this.surfaceConfig);
        int format = this.imageFormat;
        String sizeText = String.valueOf(this.size);
        return "AttachedSurfaceInfo{surfaceConfig=" + surfaceConfigText + ", imageFormat=" + format + ", size=" + sizeText + ", targetFrameRate=" + String.valueOf(this.targetFrameRate) + "}";
    }

}
