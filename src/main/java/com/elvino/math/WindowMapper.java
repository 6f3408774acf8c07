/*
 * Maps points given in a view's local coordinates to window coordinates. It builds the view's
 * local-to-screen matrix, climbs to the root view, adds the root's window-minus-screen offset, and
 * hands the matrix and the point array to a graphics helper. The location array and matrix are
 * fields reused by every call on the same instance.
 */
package com.elvino.math;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class WindowMapper implements CoordinateMapper {
    public final int[] location = new int[2];
    public final Matrix matrix = new Matrix();

    @Override // com.elvino.math.CoordinateMapper
    public void mapToWindow(View view, float[] fArr) {
        Matrix matrix = this.matrix;
        // Resetting first stops the previous call's transform from carrying over.
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        View view2 = view;
        while (true) {
            ViewParent parent = view2.getParent();
            if (parent instanceof View) {
                view2 = (View) parent;
            } else {
                // Shift from screen to window coordinates using the root view
                int[] iArr = this.location;
                view2.getLocationOnScreen(iArr);
                int i = iArr[0];
                int i2 = iArr[1];
                view2.getLocationInWindow(iArr);
                // For example, a root at screen (0, 50) and window (0, 0) adds a translation of
                // (0, -50).
                matrix.postTranslate(iArr[0] - i, iArr[1] - i2);
                androidx.compose.ui.graphics.a.p(matrix, fArr);
                return;
            }
        }
    }
}
