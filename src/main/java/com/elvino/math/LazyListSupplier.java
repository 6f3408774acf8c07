/*
 * A zero-argument function whose result depends on mode. Mode 0 builds content from the list
 * through RoomSql.createContent, and every other mode returns the list as it was given.
 */
package com.elvino.math;

import java.util.List;

public final class LazyListSupplier extends LambdaBase implements ZeroArgFunction {
    public final int mode;
    public final List items;

    public LazyListSupplier(int i, List list) {
        super(0);
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MessageCollector2 collector = MessageCollector2.INSTANCE;
                // Wraps the items as a single IndexedItems at index 0 inside a one-element list
                // before creating content with the defaults.
                return RoomSql.createContent(AppUtils.singletonListOf(new IndexedItems(0, this.items)), 0, 0, ContentDefaults.DEFAULT, null);
            case 1:
                return this.items;
            case 2:
                return this.items;
            default:
                return this.items;
        }
    }
}
