/*
 * Forwards camera capture outcomes to an optional listener, with kind choosing the variant. On
 * completion, kind 0 passes the completed request on and any other kind passes null. On failure
 * both kinds send a new s10, and on closing both send an oq0 carrying "Camera is closed". Each
 * callback does nothing when the listener is null.
 */
package com.elvino.math;

public final class CameraCaptureCallbacks extends pp0 {

    /**
     * May be null; each callback checks it before use.
     */
    public final hm0 callback;

    public CameraCaptureCallbacks(hm0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
    /**
     * 0 forwards the completed request from b; any other value forwards null.
     */
    public final int kind;
    @Override
    public void b(vp0 completedJpegRequest) {
        switch (kind) {
            case 0:
                hm0 cb = this.callback;
                if (cb != null) {
                    cb.a(completedJpegRequest);
                }
                break;

            default:
                hm0 cb2 = this.callback;
                if (cb2 != null) {
                    cb2.a(null);
                }
                break;
        }
    }

    @Override
    public void c(rp0 failure) {
        switch (kind) {
            case 0:
                hm0 cb = this.callback;
                if (cb != null) {
                    cb.b(new s10());
                }
                break;

            default:
                hm0 cb2 = this.callback;
                if (cb2 != null) {
                    cb2.b(new s10());
                }
                break;
        }

    }

    @Override
    public void a() {
        switch (kind) {
            case 0:
                hm0 cb = this.callback;
                if (cb != null) {
                    cb.b(new oq0("Camera is closed"));
                }
                break;

            default:
                hm0 cb2 = this.callback;
                if (cb2 != null) {
                    cb2.b(new oq0("Camera is closed"));
                }
                break;
        }

    }
}
