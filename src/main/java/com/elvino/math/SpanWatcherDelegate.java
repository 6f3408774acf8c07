/*
 * Forwards TextWatcher and SpanWatcher callbacks to one delegate. The delegate is cast per call,
 * so it must implement whichever interface each callback needs. On platform versions below 28,
 * span-change positions are corrected before forwarding.
 */
package com.elvino.math;

import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicInteger;

public final class SpanWatcherDelegate
implements TextWatcher,
SpanWatcher {
    public final AtomicInteger callCount = new AtomicInteger(0);
    public final Object delegate;

    public void afterTextChanged(Editable editable) {
        ((TextWatcher)this.delegate).afterTextChanged(editable);
    }

    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        ((TextWatcher)this.delegate).beforeTextChanged(charSequence, n, n2, n3);
    }

    public void onSpanAdded(Spannable spannable, Object object, int n, int n2) {
        this.callCount.get();
        ((SpanWatcher)this.delegate).onSpanAdded(spannable, object, n, n2);
    }

    public void onSpanChanged(Spannable spannable, Object object, int n, int n2, int n3, int n4) {
        this.callCount.get();
        int n5 = Build.VERSION.SDK_INT;
        int n6 = 0;
        // Below API 28, a start greater than its end is replaced with 0, so old start 5 and old
        // end 3 are forwarded as 0 and 3. From API 28 on, the values pass through unchanged.
        int n7 = n5 < 28 && n > n2 ? 0 : n;
        // The new range gets the same correction, and n is reused to hold the corrected new start.
        n = Build.VERSION.SDK_INT < 28 && n3 > n4 ? n6 : n3;
        ((SpanWatcher)this.delegate).onSpanChanged(spannable, object, n7, n2, n, n4);
    }

    public void onSpanRemoved(Spannable spannable, Object object, int n, int n2) {
        this.callCount.get();
        ((SpanWatcher)this.delegate).onSpanRemoved(spannable, object, n, n2);
    }

    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        ((TextWatcher)this.delegate).onTextChanged(charSequence, n, n2, n3);
    }

    public SpanWatcherDelegate(Object object) {
        this.delegate = object;
    }
}
