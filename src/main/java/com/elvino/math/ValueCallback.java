/*
 * Declares a one-method callback that receives a ChangeEvent.
 */
package com.elvino.math;

public interface ValueCallback {
    void onChanged(ChangeEvent event);
}
