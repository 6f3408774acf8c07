/*
 * One-argument lambda whose behavior is chosen by caseId, with every case calling block. Case 0
 * searches the item provider that block returns, case 1 rewraps block's au5, case 2 applies a pair
 * to a graphics-layer scope, case 3 takes a Bundle and returns Unit, and any other id returns
 * block's result directly.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;

public final class SwitchingLambda extends Lambda implements Function1 {
    public final int caseId;
    public final Function0 block;

    public SwitchingLambda(Function0 block, int n) {
        super(1);
        this.caseId = n;
        this.block = block;
    }

    @Override
    public final Object invoke(Object object) {
        int caseId = this.caseId;
        Function0 block = this.block;
        switch (caseId) {
            default: {
                // Ids other than 0 to 3 land here: the argument is only checked for null, then
                // block's result is returned.
                Intrinsics.checkNotNullParameter(object, "it");
                return block.invoke();
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Bundle) object, "it");
                block.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                w57 graphicsLayerScope = (w57) object;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                StableHolder holder = (StableHolder) block.invoke();
                if (holder != null) {
                    Pair pair = (Pair) holder.value;
                    if (pair != null) {
                        float f = ((Number) pair.component1()).floatValue();
                        float f2 = ((Number) pair.component2()).floatValue();
                        // Bit 1 << 8 (256) is set in x, Z takes the first float and the second
                        // float goes to vo2.Q. A null holder or pair leaves the scope untouched.
                        graphicsLayerScope.x = graphicsLayerScope.x | 1 << 8;
                        graphicsLayerScope.Z = f;
                        vo2.Q(graphicsLayerScope, f2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument is only cast and never read, yet a non-qy1 value still throws
                // ClassCastException.
                qy1 density = (qy1) object;
                long l = ((au5) block.invoke()).a;
                return new au5(l);
            }
            case 0: {
                // block is called on every invocation, and the search is linear in the item count.
                // A match returns a boxed Integer.
                vn4 itemProvider = (vn4) block.invoke();
                int n = itemProvider.getItemCount();
                // Index of the first item equal to the argument, or -1.
                for (int i = 0; i < n; ++i) {
                    if (!Intrinsics.areEqual(itemProvider.a(i), object)) continue;
                    return i;
                }
                return -1;
            }
        }
    }
}
