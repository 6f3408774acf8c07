package com.elvino.math;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class ComposeViewHelper {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Reads ComposeOwner so that its static state is initialized.
        int ownerFlag = ComposeOwner.OWNER_FLAG;
    }

    /**
     * obj must be an AndroidComposeView, or the cast throws ClassCastException.
     */
    public static void refreshView(ComposeOwner obj) {
        ((AndroidComposeView) obj).q(true);
    }
}
