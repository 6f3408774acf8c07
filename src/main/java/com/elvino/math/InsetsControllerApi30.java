/*
 * Controls system bar visibility and light appearance through a WindowInsetsController.
 * hideSystemBars and showSystemBars first call prepareHide or prepareShow on the controller in the
 * parent holder, then act on all system bars. The light-bar setters update the insets controller's
 * appearance. When the instance was built from a Window, they also set or clear the matching
 * legacy flag on the decor view, so the flag and the appearance stay in step.
 */
package com.elvino.math;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerImpl {
    public final WindowInsetsController insetsController;
    public final ControllerHolder parentController;
    /**
     * Null when the instance is built from a controller directly; the setters then skip the
     * decor-view flags.
     */
    public Window window;

    public InsetsControllerApi30(WindowInsetsController windowInsetsController, ControllerHolder controllerHolder) {
        super(25);
        this.insetsController = windowInsetsController;
        this.parentController = controllerHolder;
    }

    public InsetsControllerApi30(Window window, ControllerHolder controllerHolder) {
        this(window.getInsetsController(), controllerHolder);
        // Keeps the window so that the light-bar setters can also update the decor-view flags.
        this.window = window;
    }

    @Override 
    public final void hideSystemBars() {
        ((InsetsControllerImpl) this.parentController.value).prepareHide();
        this.insetsController.hide(WindowInsets.Type.systemBars());
    }

    // 8 is APPEARANCE_LIGHT_STATUS_BARS.
    @Override 
    public final boolean isLightStatusBars() {
        // Reads the appearance only from the insets controller, not from the decor-view flags.
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    // 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.
    @Override 
    public final void setLightNavigationBars(boolean z) {
        WindowInsetsController windowInsetsController = this.insetsController;
        Window window = this.window;
        if (z) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsAppearance.setLightNavigationBars(windowInsetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            // -17 is the bitwise complement of 16, so this clears only the light navigation bar
            // flag and leaves the other visibility bits.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-17));
        }
        InsetsAppearance.clearLightNavigationBars(windowInsetsController);
    }

    // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
    @Override 
    public final void setLightStatusBars(boolean z) {
        WindowInsetsController windowInsetsController = this.insetsController;
        Window window = this.window;
        if (z) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsAppearance.setLightStatusBars(windowInsetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            // -8193 is ~8192, so only the light status bar flag is cleared; for example,
            // visibility 8196 becomes 4.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
        }
        InsetsAppearance.clearLightStatusBars(windowInsetsController);
    }

    @Override 
    public final void showSystemBars() {
        ((InsetsControllerImpl) this.parentController.value).prepareShow();
        this.insetsController.show(WindowInsets.Type.systemBars());
    }
}
