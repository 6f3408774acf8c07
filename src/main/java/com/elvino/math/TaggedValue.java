/*
 * Pairs a required tag with an optional value; a null tag throws at construction.
 */
package com.elvino.math;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedValue {

    public final String tag;

    public final String value;

    public TaggedValue(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
