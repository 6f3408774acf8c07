/*
 * Orders objects by applying keyExtractor, always EntryFunctions.VALUE, to both and comparing the
 * results with the wrapped comparator. Two instances are equal when both parts are equal, and the
 * hash covers both parts.
 */
package com.elvino.math;

import java.io.Serializable;
import java.util.Arrays;

public final class ResultOrdering extends BaseOrdering implements Serializable {
    public final KeyFunction keyExtractor;
    public final BaseOrdering comparator;

    public ResultOrdering(BaseOrdering comparator) {
        super();
        this.keyExtractor = EntryFunctions.VALUE;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        KeyFunction keyExtractor = this.keyExtractor;
        BaseOrdering comparator = this.comparator;
        // The key is extracted from each argument before the comparator runs, so the comparator
        // only ever sees extracted values.
        return comparator.compare(keyExtractor.apply(obj), keyExtractor.apply(obj2));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof ResultOrdering ? this.keyExtractor.equals(((ResultOrdering) obj).keyExtractor) && this.comparator.equals(((ResultOrdering) obj).comparator) : false);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyExtractor, this.comparator});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.comparator);
        String valueOf2 = String.valueOf(this.keyExtractor);
        // The extra 13 characters cover the fixed text ".onResultOf(" and ")".
        StringBuilder sb = new StringBuilder(valueOf2.length() + valueOf.length() + 13);
        sb.append(valueOf);
        sb.append(".onResultOf(");
        sb.append(valueOf2);
        sb.append(")");
        return sb.toString();
    }
}
