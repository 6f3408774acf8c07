package com.elvino.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The surfaces a camera session draws into and the listeners told when the session fails.
 */
public final class CameraSessionConfig {
    private final List<DeferredSurface> surfaces;
    public final List<SessionErrorListener> errorListeners;

    public CameraSessionConfig(List<DeferredSurface> surfaces, List<SessionErrorListener> errorListeners) {
        this.surfaces = Collections.unmodifiableList(new ArrayList<>(surfaces));
        this.errorListeners = Collections.unmodifiableList(new ArrayList<>(errorListeners));
    }

    public List<DeferredSurface> getSurfaces() {
        return surfaces;
    }
}
