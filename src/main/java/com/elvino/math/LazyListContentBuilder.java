/*
 * Builds the content of a lazy column from paged items: it captures the list state and display
 * settings and, when called with the column scope, adds one item per paged entry, keyed by item
 * id.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LazyListContentBuilder extends Lambda<Object> implements SingleArgFunction {
    public final PagingItems itemsState;
    public final long itemKey;
    public final boolean isEnabled;
    public final TextData onClick;
    public final ChatStateHolder contentPadding;
    public final int columnCount;
    public final Function0 scrollState;
    public final AnimatedColor theme;

    public LazyListContentBuilder(PagingItems itemsState, long itemKey, boolean isEnabled, TextData onClick, ChatStateHolder contentPadding, int columnCount, Function0 scrollState, AnimatedColor theme) {
        super(1);
        this.itemsState = itemsState;
        this.itemKey = itemKey;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.contentPadding = contentPadding;
        this.columnCount = columnCount;
        this.scrollState = scrollState;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object object) {
        LazyColumnScope scope = (LazyColumnScope)object;
        // The receiver is the column scope; a null scope throws before any items are added.
        RuntimeChecks.checkNotNullParameter(scope, "$this$LazyColumn");
        PagingItems items = this.itemsState;
        // Adds getItemCount() items with keys taken through ItemIdProperty; each item runs a
        // LazyItemContent built from the same captured values, wrapped in a composable lambda.
        DensityConverter.items(scope, items.getItemCount(), ComposeHelpers.itemKeys(items, ItemIdProperty.INSTANCE), DatabaseQueryRunner.composableLambda(new LazyItemContent(this.itemsState, this.itemKey, this.isEnabled, this.onClick, this.contentPadding, this.columnCount, this.scrollState, this.theme), true, -1632543080), 4);
        return Unit.INSTANCE;
    }
}
