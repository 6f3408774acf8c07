/*
 * Adapts one callback to two listener interfaces. onOutcome passes an ActivityOutcome to it, and
 * onFragmentResult passes the Bundle while dropping the request key.
 */
package com.elvino.math;

import android.os.Bundle;

public final class FragmentResultAdapter implements BundleResultListener, OutcomeCallback {
    public final OneArgFunction callback;

    public FragmentResultAdapter(OneArgFunction function) {
        this.callback = function;
    }

    @Override
    public final void onOutcome(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        int i = ResultHost.code;
        OneArgFunction function1 = this.callback;
        // onOutcome checks the callback with checkParameterNotNull, while onFragmentResult below
        // skips a null callback.
        CancellableFontContinuation.checkParameterNotNull(function1, "$tmp0");
        function1.invoke(outcome);
    }

    @Override
    public final void onFragmentResult(Bundle bundle, String str) {
        // The request key must be non-null even though it is not passed on.
        CancellableFontContinuation.checkParameterNotNull(str, "<anonymous parameter 0>");
        OneArgFunction function1 = this.callback;
        if (function1 != null) {
            function1.invoke(bundle);
        }
    }
}
