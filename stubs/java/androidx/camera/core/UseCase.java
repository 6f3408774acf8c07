/*
 * Compile-time stand-in for CameraX (androidx.camera, not served by the registry). Only the members the
 * app calls. No camera hardware: frames come from a picture file named by the system property
 * "androidx.camera.standin.frame", else the file "camera_frame.jpg" in the app's files dir.
 */
package androidx.camera.core;

import android.content.Context;

public abstract class UseCase {
    /** Set by ProcessCameraProvider.bindToLifecycle, cleared by unbind. */
    Context boundContext;

    /** Stand-in only: called by ProcessCameraProvider when it binds or unbinds the use case. */
    public void standInBind(Context context) {
        boundContext = context;
    }

    public void standInUnbind() {
        boundContext = null;
    }
}
