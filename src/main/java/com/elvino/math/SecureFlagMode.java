/*
 * Three choices for a secure flag: inherit the setting, force it on, or force it off.
 */
package com.elvino.math;

public enum SecureFlagMode {
    Inherit,
    SecureOn,
    SecureOff
}
