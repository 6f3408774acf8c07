/*
 * Singleton function reference to the LazyItemWrapper constructor that takes a LazyListItemInfo.
 * invoke casts its argument to op4, rejects null through Intrinsics and returns a new wrapper
 * around it.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemWrapperFactory extends ha3 implements Function1 {
    public static final LazyItemWrapperFactory INSTANCE = new LazyItemWrapperFactory();

    public LazyItemWrapperFactory() {
        super(1, LazyItemWrapper.class, "<init>", "<init>(Landroidx/compose/foundation/lazy/LazyListItemInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        op4 itemInfo = (op4) object;
        Intrinsics.checkNotNullParameter(itemInfo, "p0");
        return new LazyItemWrapper(itemInfo);
    }
}
