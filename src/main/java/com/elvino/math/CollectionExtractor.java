/*
 * A shared function object that casts its argument to x95, passes it to ls8.F with the label "it",
 * and returns the result of f() as a Collection.
 */
package com.elvino.math;

import java.util.Collection;

public final class CollectionExtractor extends zh4 implements a93 {
    public static final CollectionExtractor INSTANCE = new CollectionExtractor();

    public CollectionExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        x95 memberScope = (x95) obj;
        ls8.F(memberScope, "it");
        return (Collection) memberScope.f();
    }
}
