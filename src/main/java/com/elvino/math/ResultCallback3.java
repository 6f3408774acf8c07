package com.elvino.math;

/**
 * Callback with a no-argument success path and a failure path that carries an Exception.
 */
public interface ResultCallback3 {

    void onSuccess();

    void onError(final Exception exception);

}
