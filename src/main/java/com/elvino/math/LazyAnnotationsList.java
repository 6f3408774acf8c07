/*
 * Annotation list whose contents come from the given computation, held in a ww4 built from the
 * storage manager. isEmpty and iterator read that list through the single property delegate.
 * Lookups by name go through fu5 helpers that receive this list.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.List;

public class LazyAnnotationsList implements sr {

    /**
     * Describes the annotations property; its one entry is passed each time lazyAnnotations is
     * read.
     */
    public static final qb4[] PROPERTY_DELEGATES = {
            ez6.c(new pm6(ez6.a(LazyAnnotationsList.class), "annotations", "getAnnotations()Ljava/util/List;"))
    };

    public final ww4 lazyAnnotations;

    public LazyAnnotationsList(d58 storageManager, final x83 computation) {
        ls8.F(storageManager, "storageManager");
        // storageManager must be a bx4 at runtime, or this cast throws.
        this.lazyAnnotations = new ww4((bx4) storageManager, computation);
    }

    @Override
    public final boolean C(o33 fqName) {
        return fu5.J0(this, fqName);
    }

    @Override
    public final gr e(o33 fqName) {
        return fu5.m0(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        return ((List) o90.F(lazyAnnotations, PROPERTY_DELEGATES[0])).isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return ((List) o90.F(lazyAnnotations, PROPERTY_DELEGATES[0])).iterator();
    }
}
