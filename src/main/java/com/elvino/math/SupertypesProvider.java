/*
 * Zero-argument function whose caseId picks its result. Case 0 returns all contributed descriptors
 * of the holder; any other case returns the supertypes of the holder's class descriptor. invoke
 * calls getSupertypes in both branches.
 */
package com.elvino.math;

import java.util.Collection;

public final class SupertypesProvider extends LambdaBase implements ZeroArgFunction {
    public final int caseId;
    public final DescriptorHolder holder;

    public final Collection getSupertypes() {
        int n = this.caseId;
        DescriptorHolder holder2 = this.holder;
        switch (n) {
            case 0: {
                // Case 0 requests every scope kind with a name filter that accepts all names.
                ScopeName kind = ScopeName.ALL;
                ScopeFilters.COMPANION.getClass();
                return holder2.getContributed(kind, NameFilter.ACCEPT_ALL);
            }
            default: {
                ((ClassHolder) holder2.context).getClass();
                // A null class descriptor or a null supertype collection fails the Intrinsics
                // checks with an exception.
                ClassDescriptor classDescriptor = holder2.classDescriptor;
                Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                Collection collection = ((TypeConstructor) (AbstractTypeConstructor) classDescriptor.getTypeConstructor()).getSupertypes();
                Intrinsics.checkExpressionValueIsNotNull(collection, "classDescriptor.typeConstructor.supertypes");
                return collection;
            }
        }
    }

    public SupertypesProvider(DescriptorHolder holder2, int n) {
        super(0);
        this.caseId = n;
        this.holder = holder2;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return this.getSupertypes();
            default:
                return this.getSupertypes();
        }
    }
}
