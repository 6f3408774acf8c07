/*
 * Container that overrides both drawing dispatch hooks with empty bodies, so it draws no children.
 */
package com.elvino.math;

import android.graphics.Canvas;

public final class NoOpCanvasView extends ChildDrawContainer {
    protected NoOpCanvasView() {
        super(null);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
