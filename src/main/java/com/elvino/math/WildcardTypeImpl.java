/*
 * Implements reflection's WildcardType with at most one upper and one lower bound, where null
 * means no bound. Unset bounds follow the reflection convention: the upper bound reads as Object
 * and the lower bounds array is empty. equals and hashCode work on those arrays, so an instance
 * matches any WildcardType with the same bounds.
 */
package com.elvino.math;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class WildcardTypeImpl implements WildcardType, Type {
    /**
     * Both bounds are null, so it reports Object as its upper bound, has no lower bounds and is
     * named "?".
     */
    public static final WildcardTypeImpl UNBOUNDED = new WildcardTypeImpl(null, null);
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type upperBound, Type lowerBound) {
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    @Override // java.lang.reflect.WildcardType
    public Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // A fresh array is built on each call, so callers can't change the stored bound through
        // it.
        return type == null ? new Type[0] : new Type[]{type};
    }

    @Override // java.lang.reflect.Type
    public String getTypeName() {
        Type type = this.lowerBound;
        // A lower bound takes precedence, so a wildcard with both bounds is named only by its
        // super bound.
        if (type != null) {
            return "? super " + ConstraintFactory.typeName(type);
        }
        Type bound = this.upperBound;
        return (bound == null || ls8.u(bound, Object.class)) ? "?" : "? extends " + ConstraintFactory.typeName(bound);
    }

    @Override // java.lang.reflect.WildcardType
    public Type[] getUpperBounds() {
        Type type = this.upperBound;
        return new Type[]{type == null ? Object.class : type};
    }

    public int hashCode() {
        // Built from the same arrays as equals, so equal wildcards hash alike.
        return Arrays.hashCode(getUpperBounds()) ^ Arrays.hashCode(getLowerBounds());
    }

    public String toString() {
        return getTypeName();
    }

    public boolean equals(Object obj) {
        // Matches any WildcardType implementation, not just this class, by comparing both bound
        // arrays element by element.
        return (obj instanceof WildcardType) && Arrays.equals(getUpperBounds(), ((WildcardType) obj).getUpperBounds()) && Arrays.equals(getLowerBounds(), ((WildcardType) obj).getLowerBounds());
    }
}
