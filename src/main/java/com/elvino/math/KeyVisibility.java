/*
 * The four visibility states a key can be in, including NOT_CONSIDERED and DROP.
 */
package com.elvino.math;

public enum KeyVisibility {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP
}
