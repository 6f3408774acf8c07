package com.elvino.math;

/**
 * A task whose kind selects what it runs with its two values. Kind 7 tells a session error
 * listener (first) that its configuration (second) needs its surfaces reset; kinds 1, 9 and 10
 * are MultiCallback's (session config update, model rule, image post-processing).
 */
public final class KindRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((SessionErrorListener) first).onError((CameraSessionConfig) second, SessionErrorListener.SURFACE_NEEDS_RESET);
                break;
            case 1: {
                // updates a session configuration (first), then ends its completer (second)
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer =
                        (androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object>) second;
                try {
                    ((SessionConfigUpdater) first).updateSessionConfig();
                    completer.set(null);
                } catch (Exception e) {
                    completer.setException(e);
                }
                break;
            }
            case 9:
                // applies a loaded model (second) to its rule (first)
                ((ModelRule) first).onModelLoaded.invoke((RuleModel) second);
                break;
            case 10:
                // post-processes a captured image (second) in its pipeline (first)
                ((ProcessorPipeline) first).postProcess((androidx.camera.core.ImageProxy) second);
                break;
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
