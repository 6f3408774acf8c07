package com.elvino.math;

/**
 * A task whose kind selects what it runs with its two values. Kind 7 tells a session error
 * listener (first) that its configuration (second) needs its surfaces reset.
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
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
