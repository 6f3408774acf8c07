/*
 * Describes a value parameter whose default value comes from a supplied function. LazyKt.lazy runs
 * that function only when lazyDefault is first read. copy rebuilds the parameter for a new owner,
 * name and index. It keeps the annotations, type and flags, but passes a null original and
 * SourceElementRef.NONE.
 */
package com.elvino.math;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDefaultValueParameter extends ParameterBase {

    public final Lazy lazyDefault;

    public LazyDefaultValueParameter(
            ResolveContext containingDeclaration,
            ValueParameterDescriptor original, int index,
            Annotations annotations, ClassDescriptorRef name, DeclarationDescriptor type,
            boolean declaresDefaultValue, boolean isCrossinline, boolean isNoinline,
            DeclarationDescriptor varargElementType, SourceElementRef source, ZeroArgFunction defaultProvider
    ) {
        super(containingDeclaration, original, index, annotations, name, type,
                declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source);
        // Wrapping defaultProvider defers its work until lazyDefault.getValue() is called, and the
        // value is then reused on later calls.
        lazyDefault = LazyKt.lazy(defaultProvider);
    }

    @Override
    public final ValueParameterDescriptor copy(CallableDescriptor newOwner, ClassDescriptorRef newName, int newIndex) {
        Annotations annotations = getAnnotations();
        DeclarationDescriptor type = getType();
        // The copy gets a CopyDefaultValueProvider built around this instance rather than this
        // instance's own defaultProvider.
        return new LazyDefaultValueParameter(
                newOwner, null, newIndex, annotations, newName, type,
                declaresDefaultValue(), isCrossinline, isNoinline, varargElementType,
                SourceElementRef.NONE, new CopyDefaultValueProvider(this, 1));
    }
}
