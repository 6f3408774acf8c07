/*
 * Checks once, at class load, whether java.lang.ClassValue can be loaded, and wraps switch
 * functions in a CacheHolder. classValueMode is set to 0 whatever the check finds.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ClassValueSupport {
    public static final int classValueMode;

    public static final CacheHolder createClassValue(SwitchFunction switchFunction) {
        return new CacheHolder(switchFunction);
    }

    static {
        classValueMode = 0;
        Object lookup;
        try {
            Result.Companion companion = Result.Companion;
            lookup = Result.constructor_impl(Class.forName("java.lang.ClassValue"));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            lookup = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // On success the loaded Class is replaced by TRUE. A failed Result stays a failure when
        // wrapped again, so a class that cannot be loaded yields FALSE in the last step.
        if (Result.isSuccess_impl(lookup)) {
            Class classValueClass = (Class) lookup;
            lookup = Boolean.TRUE;
        }
        Object available = Result.constructor_impl(lookup);
        Boolean fallback = Boolean.FALSE;
        // The availability of ClassValue is evaluated but the result is not kept.
        ((Boolean) (Result.isFailure_impl(available) ? fallback : available)).booleanValue();
    }
}
