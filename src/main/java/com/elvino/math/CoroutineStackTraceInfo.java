/*
 * Static initializer that sets DEBUG_FLAG to 0 and resolves class names for coroutine stack trace
 * handling, each with a hard-coded fallback name.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class CoroutineStackTraceInfo {
    public static final int DEBUG_FLAG;

    static {
        Object baseResult;
        Object recoveryResult;
        DEBUG_FLAG = 0;
        Throwable exception = new Exception();
        String simpleName = FlowLifecycleExtensions.class.getSimpleName();
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        // The element is named from FlowLifecycleExtensions' simple name under the "_COROUTINE."
        // prefix. It copies the file name and line number of the top frame of a fresh exception
        // created in this initializer.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        try {
            // Each getCanonicalName call is wrapped in a Result, so a throw yields the fixed
            // fallback string below instead of failing class initialization.
            Result.Companion companion = Result.Companion;
            baseResult = Result.constructor_impl(ContinuationBase.class.getCanonicalName());
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            baseResult = Result.constructor_impl(ResultKt.createFailure(error));
        }
        if (Result.exceptionOrNull_impl(baseResult) != null) {
            baseResult = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        String baseContinuationImplClassName = (String) baseResult;
        try {
            recoveryResult = Result.constructor_impl(CoroutineStackTraceInfo.class.getCanonicalName());
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            recoveryResult = Result.constructor_impl(ResultKt.createFailure(error));
        }
        if (Result.exceptionOrNull_impl(recoveryResult) != null) {
            recoveryResult = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        String stackTraceRecoveryClassName = (String) recoveryResult;
    }
}
