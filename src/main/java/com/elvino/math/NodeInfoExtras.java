/*
 * Static helper that returns an AccessibilityNodeInfo's extras Bundle.
 */
package com.elvino.math;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class NodeInfoExtras {
    public static Bundle getExtras(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtras();
    }
}
