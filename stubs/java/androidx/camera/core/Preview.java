/*
 * Compile-time stand-in for CameraX (androidx.camera, not served by the registry). Only the members the
 * app calls. No camera hardware: frames come from a picture file named by the system property
 * "androidx.camera.standin.frame", else the file "camera_frame.jpg" in the app's files dir.
 */
package androidx.camera.core;

import android.util.Size;

/** The preview use case. The stand-in has no frames to stream, so the surface provider is only kept. */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
