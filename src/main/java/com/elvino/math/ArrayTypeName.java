/*
 * Value type pairing an element type with a nesting depth. Equality and hashing use both fields,
 * and toString renders the pair as nested generic text.
 */
package com.elvino.math;

public final class ArrayTypeName {
    public final int dimensions;
    public final Request2 elementType;

    public ArrayTypeName(Request2 request2, int i) {
        this.elementType = request2;
        this.dimensions = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayTypeName)) {
            return false;
        }
        ArrayTypeName arrayTypeName = (ArrayTypeName) obj;
        return Intrinsics.areEqual(this.elementType, arrayTypeName.elementType) && this.dimensions == arrayTypeName.dimensions;
    }

    public final int hashCode() {
        // The hash is the element hash times 31 plus the depth, so it agrees with equals, which
        // compares the same two fields.
        return this.elementType.hashCode() * 31 + this.dimensions;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.dimensions;
        // One "kotlin/Array<" wrapper per dimension around the element type
        for (int level = 0; level < i; level++) {
            sb.append("kotlin/Array<");
        }
        // Example: with an element that prints as X and dimensions 2, the result is
        // kotlin/Array<kotlin/Array<X>>. With dimensions 0 the result is just X.
        sb.append(this.elementType);
        for (int level = 0; level < i; level++) {
            sb.append(">");
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
