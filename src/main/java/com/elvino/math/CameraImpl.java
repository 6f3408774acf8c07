package com.elvino.math;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * One camera device as the app drives it: its id, its state (an int code) with the error that
 * caused it, and the session configurations attached to it.
 */
public final class CameraImpl {
    public final Info cameraInfo;
    public final AttachState attachState = new AttachState();
    public int state;
    public StateError stateError;

    public CameraImpl(String cameraId) {
        this.cameraInfo = new Info(cameraId);
    }

    /** Moves to state with its error; there are no state observers here to notify. */
    public void setState(int state, StateError error, boolean notify) {
        this.state = state;
        this.stateError = error;
        debugLog("Transitioning camera internal state to " + state + (error != null ? " with error " + error : ""), null);
    }

    public void debugLog(String message, Throwable cause) {
        Log.d("Camera2CameraImpl", "{Camera@" + Integer.toHexString(hashCode()) + "[id=" + cameraInfo.cameraId + "]} " + message, cause);
    }

    /** The camera's fixed facts. */
    public static final class Info {
        public final String cameraId;

        public Info(String cameraId) {
            this.cameraId = cameraId;
        }
    }

    /** The session configurations attached to the camera, in attach order. */
    public static final class AttachState {
        private final List<CameraSessionConfig> attached = new ArrayList<>();

        public synchronized Collection<CameraSessionConfig> getAttachedConfigs() {
            return Collections.unmodifiableList(new ArrayList<>(attached));
        }
    }
}
