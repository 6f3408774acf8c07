/*
 * A four-argument Compose lambda that renders one paging list item by index. invoke decodes the
 * index, the Composer and the changed flags, and skips rendering when the flags and the composer
 * allow it. Otherwise it fetches the item from pagingItems and passes it to
 * ComposeHelpers.RenderListItem, together with the captured colors, chat state holder, click
 * callback and a remembered LambdaGroup built from the list state, scope and paging items. A null
 * item renders nothing.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class KeyedItemContent extends Lambda<Object> implements FourArgFunction {
    public final PagingItems pagingItems;
    public final AnimatedColor primaryColor;
    public final AnimatedColor secondaryColor;
    public final CoroutineScope scope;
    public final ScrollableListState listState;
    public final int dirty;

    public final ChatStateHolder chatStateHolder;
    public final Function1 onClick;

    public KeyedItemContent(PagingItems pagingItems, AnimatedColor animatedColor, AnimatedColor animatedColor2, ChatStateHolder chatStateHolder, Function1 function1, int dirty, ScrollableListState listState, CoroutineScope scope) {
        super(4);
        this.pagingItems = pagingItems;
        this.primaryColor = animatedColor;
        this.secondaryColor = animatedColor2;
        this.chatStateHolder = chatStateHolder;
        this.onClick = function1;
        this.dirty = dirty;
        this.listState = listState;
        this.scope = scope;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = intValue2;
        // When bits 112 of the flags are zero, they are filled from the composer's e(index)
        // result: 32 if true, 16 if false.
        if ((intValue2 & 112) == 0) {
            i |= ((xd1) composer).e(intValue) ? 32 : 16;
        }
        // The mask 721 checks bits 1, 16, 64, 128 and 512 together, and only 16 and 128 may be
        // set, e.g. i = 176 gives 144 and may skip, while i = 145 gives 145 and renders.
        if ((i & 721) == 144) {
            xd1 composerImpl = (xd1) composer;
            if (composerImpl.B()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        PagingItems pagingItems = this.pagingItems;
        // get takes the decoded index, and a null result leaves the slot empty while still
        // returning Unit.
        ItemData itemData = (ItemData) pagingItems.get(intValue);
        if (itemData != null) {
            AnimatedColor animatedColor = this.primaryColor;
            AnimatedColor animatedColor2 = this.secondaryColor;
            ChatStateHolder chatStateHolder = this.chatStateHolder;
            Function1 function1 = this.onClick;
            Object[] objArr = new Object[0];
            CoroutineScope coroutineScope = this.scope;
            ScrollableListState scrollableListState = this.listState;
            // The flags passed on are built from dirty plus a constant 48, e.g. dirty = 8 gives
            // (512 & 896) | 48 | 0 = 560.
            ComposeHelpers.RenderListItem(itemData, animatedColor, animatedColor2, chatStateHolder, function1, CoroutineUtils.remember(objArr, new LambdaGroup(26, scrollableListState, coroutineScope, pagingItems), composer), composer, ((this.dirty << 6) & 896) | 48 | ((this.dirty >> 12) & 57344));
        }
        return Unit.INSTANCE;
    }
}
