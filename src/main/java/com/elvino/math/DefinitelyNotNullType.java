/*
 * Type wrapper that presents a delegate type as definitely non-null, printed as "delegate & Any".
 * replaceAttributes and replaceDelegate rewrap the new delegate and keep the nullable flag. The
 * type never reports itself as dynamic.
 */
package com.elvino.math;

/**
 * 확실히 Not null인 타입
 */
public final class DefinitelyNotNullType extends DelegatingType implements TypeMarker, CapturedArgument {
    public final TypeResult delegate;
    public final boolean nullable;

    public DefinitelyNotNullType(TypeResult delegate, boolean nullable) {
        this.delegate = delegate;
        this.nullable = nullable;
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }

    @Override
    public final boolean isNothing() {
        DeclarationDescriptor type = delegate;
        type.getReturnTypeRef();
        // The Nothing check reads the delegate's return type reference and tests its classifier;
        // the result of the first getReturnTypeRef call is discarded.
        return type.getReturnTypeRef().getClassifierDescriptor() instanceof NothingType;
    }

    @Override
    public final TypeResult makeNullable(boolean nullable) {
        // Asking for a nullable type drops the not-null wrapper and returns the delegate made
        // nullable; asking for a non-null type returns this unchanged.
        return nullable ? delegate.makeNullable(nullable) : this;
    }

    @Override
    public final TypeResult replaceAttributes(TypeAttributeMap attributes) {
        RuntimeChecks.checkNotNullParam(attributes, "newAttributes");
        return new DefinitelyNotNullType(delegate.replaceAttributes(attributes), nullable);
    }

    @Override
    public final TypeResult getDelegate() {
        return delegate;
    }

    @Override
    public final DelegatingType replaceDelegate(TypeResult result) {
        return new DefinitelyNotNullType(result, nullable);
    }

    @Override
    public final SimpleType makeDefinitelyNotNull(DeclarationDescriptor descriptor) {
        RuntimeChecks.checkNotNullParam(descriptor, "replacement");
        return TypeUtils.toDefinitelyNotNull(descriptor.getTypeConstructor(), nullable);
    }

    @Override
    public final String toString() {
        return delegate + " & Any";
    }
}
