/*
 * Compile-time stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served):
 * an image from the camera that must be closed when no longer used.
 */
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
