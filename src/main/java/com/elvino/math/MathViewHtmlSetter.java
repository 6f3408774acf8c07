/*
 * Kotlin one-argument lambda that writes a string into a MathView. invoke casts its argument to
 * String and returns Unit. setHtml rejects null through Intrinsics, then calls MathView.setText.
 * index only chooses among branches that all do the same thing.
 */
package com.elvino.math;

import com.elvino.katexview.MathView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MathViewHtmlSetter extends Lambda implements Function1 {
    public final int index;
    public final MathView view;

    public MathViewHtmlSetter(MathView mathView, int i) {
        super(1);
        this.index = i;
        this.view = mathView;
    }

    /**
     * Intrinsics.checkNotNullParameter throws when str is null, before the view is touched; a
     * non-String argument to invoke fails earlier with ClassCastException.
     */
    public final void setHtml(String str) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                this.view.setText(str);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                this.view.setText(str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                this.view.setText(str);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                setHtml((String) obj);
                return Unit.INSTANCE;
            case 1:
                setHtml((String) obj);
                return Unit.INSTANCE;
            default:
                setHtml((String) obj);
                return Unit.INSTANCE;
        }
    }
}
