/*
 * A singleton helper whose detachView passes the view on to ViewDetachUtils.detach.
 */
package com.elvino.math;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void detachView(View view, ViewDisposable disposable) {
        ViewDetachUtils.detach(view);
    }
}
