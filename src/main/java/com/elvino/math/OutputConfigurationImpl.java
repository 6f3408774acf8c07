/*
 * Wraps a camera2 OutputConfiguration built from a surface group id and a surface. The
 * configuration is held inside a p06 alongside a string that d and g read and write.
 */
package com.elvino.math;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class OutputConfigurationImpl extends o06 {
    public OutputConfigurationImpl(int i, Surface surface) {
        super(new p06(new OutputConfiguration(i, surface)));
    }

    @Override
    public final void a(Surface surface) {
        ((OutputConfiguration) c()).addSurface(surface);
    }

    @Override
    public final void b() {
        ((OutputConfiguration) c()).enableSurfaceSharing();
    }

    @Override
    public Object c() {
        Object obj = this.a;
        // The held object is checked to be a p06 before unwrapping, so a and b always act on that
        // OutputConfiguration.
        nc3.f(obj instanceof p06);
        return ((p06) obj).a;
    }

    @Override
    public String d() {
        return ((p06) this.a).b;
    }

    @Override
    public final boolean f() {
        // This always throws, so callers must not use this query on this implementation.
        throw new AssertionError("isSurfaceSharingEnabled() should not be called on API >= 26");
    }

    @Override
    public void g(String str) {
        ((p06) this.a).b = str;
    }
}
