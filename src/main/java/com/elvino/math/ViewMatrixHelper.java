/*
 * Applies a view's global or local transform to a matrix. Once either platform method throws
 * NoSuchMethodError, that method is no longer called and the matrix is left unchanged.
 */
package com.elvino.math;

import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixHelper extends ViewTransformBase {
    /**
     * The flags are static, so one failure disables the call for every instance in the process.
     */
    public static boolean globalSupported = true;
    public static boolean localSupported = true;

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (globalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                globalSupported = false;
            }
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (localSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                localSupported = false;
            }
        }
    }
}
