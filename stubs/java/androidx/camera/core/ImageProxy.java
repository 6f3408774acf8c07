package androidx.camera.core;

/**
 * Compile-time stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served):
 * an image from the camera that must be closed when no longer used.
 */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
