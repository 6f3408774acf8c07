/*
 * Adapts an ml4 list state to ScrollAdapter. Scrolling is delegated to the state, while position
 * values are built from item count and item size. Each suspending call returns the suspension
 * marker when the delegated call suspends, and Unit otherwise.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LazyListScrollAdapter
implements ScrollAdapter {
    public final ml4 state;

    public LazyListScrollAdapter(ml4 listState) {
        this.state = listState;
    }

    @Override
    public Object scrollBy(float f, Continuation continuation) {
        Object object = jm2.g(this.state, f, continuation);
        if (object == jn1.COROUTINE_SUSPENDED) return object;
        return Unit.INSTANCE;
    }

    @Override
    public Object scrollToItem(int n, Continuation continuation) {
        ez companion = ml4.v;
        ml4 listState = this.state;
        // Builds a block that targets item n, with 0 as the third ll4 argument, and runs it
        // through listState.a with lk5.Default.
        ll4 block = new ll4(listState, n, 0, null);
        Object object = listState.a(lk5.Default, block, continuation);
        jn1 suspended = jn1.COROUTINE_SUSPENDED;
        if (object != suspended) {
            object = Unit.INSTANCE;
        }
        if (object == suspended) return object;
        return Unit.INSTANCE;
    }

    @Override
    public float getPosition() {
        // The position is count * 500 + size, so 3 items of size 40 give 1540.
        int itemSize = this.getItemSize();
        return this.getItemCount() * 500 + itemSize;
    }

    @Override
    public LayoutInfo getLayoutInfo() {
        return new LayoutInfo(-1, -1);
    }

    public final int getItemSize() {
        qp4 position = this.state.a;
        int classId = position.a;
        nw7 value = position.c;
        int size;
        // Both branches call value.d(), so classId does not affect the result.
        switch (classId) {
            case 0:
                size = value.d();
                break;
            default:
                size = value.d();
                break;
        }
        return size;
    }

    public final int getItemCount() {
        return this.state.a.a();
    }

    public final boolean isScrollInProgress() {
        return this.state.d();
    }

    @Override
    public float getAdjustedPosition() {
        float f;
        float f2 = f = this.getPosition();
        // While a scroll is running, 100 is added, so 1540 becomes 1640.
        if (this.isScrollInProgress()) {
            f2 = f + 100.0f;
        }
        return f2;
    }
}
