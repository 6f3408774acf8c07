/*
 * Predicate that passes any non-null input; and, negate and or delegate to the default
 * implementations in Predicate$_CC.
 */
package com.elvino.math;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {
    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object o) {
        // The cast means a null input gives false, while a non-null object that is not a
        // FilterItem throws ClassCastException.
        return Objects.nonNull((FilterItem) o);
    }
}
