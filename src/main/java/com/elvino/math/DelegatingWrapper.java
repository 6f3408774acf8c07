/*
 * Forwards measure, spec and drawing unchanged to the wrapped delegate, while reporting a count of
 * zero whatever the delegate holds.
 */
package com.elvino.math;

public final class DelegatingWrapper implements MeasuredDrawable {
    public final DrawDelegate delegate;

    public DelegatingWrapper(DrawDelegate drawDelegate) {
        this.delegate = drawDelegate;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final long getMeasure() {
        return this.delegate.getMeasure();
    }

    @Override
    public final DrawSpec getSpec() {
        return this.delegate.getSpec();
    }

    @Override
    public final void drawTo(DrawTarget contentDrawScope) {
        this.delegate.drawTo(contentDrawScope);
    }
}
