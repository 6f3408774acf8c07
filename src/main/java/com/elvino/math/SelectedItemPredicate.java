/*
 * Singleton predicate that reports whether a TypeNode's constructor describes the class named by
 * ReferenceNames.TARGET.
 */
package com.elvino.math;

public final class SelectedItemPredicate extends LambdaBase implements Function1 {
    public static final SelectedItemPredicate INSTANCE = new SelectedItemPredicate();

    public SelectedItemPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        TypeDescriptor descriptor = ((TypeNode) it).getConstructor().getDescriptor();
        boolean matches = false;
        // A node whose constructor has no descriptor never matches.
        if (descriptor == null) {
            return Boolean.FALSE;
        }
        ClassDescriptorRef name = descriptor.getName();
        QualifiedName target = ReferenceNames.TARGET;
        // The short-name check runs first, so the qualified name is computed only for candidates;
        // both must equal the target for a match.
        if (Intrinsics.areEqual(name, target.shortName()) && Intrinsics.areEqual(DescriptorNames.qualifiedNameOf(descriptor), target)) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
