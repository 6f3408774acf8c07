/*
 * Applies drawing and transform calls to the canvas that the qt0 context returns from a(), fetched
 * anew on each call.
 */
package com.elvino.math;

public final class DrawScopeHelper {
    public final qt0 drawContext;

    public DrawScopeHelper(qt0 qt0Var) {
        this.drawContext = qt0Var;
    }

    public final void drawRect(float f2, float f3, float f4, float f5, int i2) {
        this.drawContext.a().n(f2, f3, f4, f5, i2);
    }

    public final void inset(float f2, float f3, float f4, float f5) {
        qt0 qt0Var = this.drawContext;
        ot0 canvas = qt0Var.a();
        // Each dimension shrinks by its two opposite insets, e.g. 100 with f2 10 and f4 20 leaves
        // 70; a negative result throws before anything changes.
        long c = c65.c(vs7.d(qt0Var.b()) - (f4 + f2), vs7.b(qt0Var.b()) - (f5 + f3));
        if (!(vs7.d(c) >= 0.0f && vs7.b(c) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        qt0Var.c(c);
        canvas.o(f2, f3);
    }

    public final void rotateAround(float f2, float f3, long j) {
        ot0 canvas = this.drawContext.a();
        // The b call is bracketed by moves to and from the point packed in j, so it is centred on
        // that point.
        canvas.o(au5.e(j), au5.f(j));
        canvas.b(f2, f3);
        canvas.o(-au5.e(j), -au5.f(j));
    }

    public final void translate(float f2, float f3) {
        this.drawContext.a().o(f2, f3);
    }
}
