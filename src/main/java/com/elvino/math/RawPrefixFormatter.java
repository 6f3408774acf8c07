/*
 * A shared one-argument function that takes a non-null String and returns it with "(raw) " in
 * front, so "x+1" becomes "(raw) x+1".
 */
package com.elvino.math;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RawPrefixFormatter extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final RawPrefixFormatter instance = new RawPrefixFormatter();

    public RawPrefixFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        Intrinsics.checkNotNullParameter(text, "it");
        return "(raw) ".concat(text);
    }
}
