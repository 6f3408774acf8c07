/*
 * Two-outcome callback: onFailure receives a Throwable, onSuccess an untyped result.
 */
package com.elvino.math;

public interface ResultCallback {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}
