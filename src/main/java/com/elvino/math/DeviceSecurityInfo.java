/*
 * Holds a DevicePolicyManager and a KeyguardManager in final fields so the two system services
 * travel together.
 */
package com.elvino.math;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;

public final class DeviceSecurityInfo {
    public final DevicePolicyManager devicePolicyManager;
    public final KeyguardManager keyguardManager;

    public DeviceSecurityInfo(DevicePolicyManager devicePolicyManager, KeyguardManager keyguardManager) {
        this.devicePolicyManager = devicePolicyManager;
        this.keyguardManager = keyguardManager;
    }
}
