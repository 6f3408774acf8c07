/*
 * One-method callback that receives a single true or false result.
 */
package com.elvino.math;

public interface BooleanCallback {
    void onResult(boolean z);
}
