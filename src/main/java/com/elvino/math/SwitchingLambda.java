package com.elvino.math;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;

/**
 * One-argument function whose behaviour is picked by caseId. Every case obtains its value from
 * block.
 */
public final class SwitchingLambda extends zh4 implements a93 {
    public final int caseId;
    public final x83 block;

    public SwitchingLambda(x83 block, int n) {
        super(1);
        this.caseId = n;
        this.block = block;
    }

    @Override
    public final Object invoke(Object object) {
        int caseId = this.caseId;
        x83 block = this.block;
        // Any caseId other than 0 to 3 ignores the argument and returns block's result unchanged.
        switch (caseId) {
            default: {
                ls8.F(object, "it");
                return block.invoke();
            }
            // The argument must be a Bundle or the cast fails. Block's result is discarded.
            case 3: {
                ls8.F((Bundle) object, "it");
                block.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                w57 graphicsLayerScope = (w57) object;
                ls8.F(graphicsLayerScope, "$this$graphicsLayer");
                StableHolder holder = (StableHolder) block.invoke();
                // If the holder or its pair is null, nothing on the scope is changed.
                if (holder != null) {
                    Pair pair = (Pair) holder.value;
                    if (pair != null) {
                        float f = ((Number) pair.component1()).floatValue();
                        float f2 = ((Number) pair.component2()).floatValue();
                        graphicsLayerScope.x = graphicsLayerScope.x | 1 << 8;
                        graphicsLayerScope.Z = f;
                        vo2.Q(graphicsLayerScope, f2);
                    }
                }
                return Unit.INSTANCE;
            }
            // The argument is not read. Block's long is rewrapped in a new au5.
            case 1: {
                qy1 density = (qy1) object;
                long l = ((au5) block.invoke()).a;
                return new au5(l);
            }
            case 0: {
                vn4 itemProvider = (vn4) block.invoke();
                int n = itemProvider.getItemCount();
                // Index of the first item equal to the argument, or -1.
                for (int i = 0; i < n; ++i) {
                    if (!ls8.u(itemProvider.a(i), object)) continue;
                    return i;
                }
                return -1;
            }
        }
    }
}
