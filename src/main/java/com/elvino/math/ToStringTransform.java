/*
 * Singleton one-argument function that casts its argument to lh4, passes it to ls8.F under the
 * name it, and returns its toString().
 */
package com.elvino.math;

public final class ToStringTransform extends zh4 implements a93 {
    public static final ToStringTransform INSTANCE = new ToStringTransform();
    public ToStringTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        lh4 it = (lh4) obj;
        ls8.F(it, "it");
        return it.toString();
    }
}
