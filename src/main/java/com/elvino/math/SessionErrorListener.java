package com.elvino.math;

/**
 * Hears that a camera session configuration failed and why.
 */
public interface SessionErrorListener {
    /** The session's surfaces must be recreated before the session can be used again. */
    int SURFACE_NEEDS_RESET = 0;

    void onError(CameraSessionConfig config, int error);
}
