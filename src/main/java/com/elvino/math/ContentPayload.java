/*
 * Read-only view of shared content: its clip, flags and source, which can be turned into the
 * platform ContentInfo.
 */
package com.elvino.math;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo toContentInfo();
}
