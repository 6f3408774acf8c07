/*
 * Base for classifier types whose equality and hashing rest on their descriptor's qualified name,
 * with supertypes read from a value held by the storage manager. Subclasses supply the descriptor,
 * the supertype descriptors, the source container and the final same-descriptor test. The hooks
 * for overridden supertypes, supertype processing and incomplete-type reporting default to an
 * empty result, the list unchanged and a bare null check.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.List;

public abstract class AbstractClassifierType implements ClassifierType {
    /**
     * Zero means not yet computed, so a type whose real hash is 0 recomputes it on every call.
     */
    public int cachedHashCode;
    public final StorageLazyValue supertypesLazy;

    public AbstractClassifierType(EagerPool eagerPool) {
        Intrinsics.checkNotNullParameter(eagerPool, "storageManager");
        IndexedLambda supertypesLambda = new IndexedLambda(this, 17);
        SupertypesComputer supertypesComputer = new SupertypesComputer(this, 4);
        // The storage manager must be a StorageManagerImpl, or this cast throws
        // ClassCastException.
        StorageManagerImpl storageManagerImpl = (StorageManagerImpl) eagerPool;
        this.supertypesLazy = new StorageLazyValue(storageManagerImpl, supertypesLambda, supertypesComputer);
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(obj);
    }

    public final boolean equalsImpl(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifierType)) {
            return false;
        }
        // Cheap rejection first: because hashes come from qualified names, types with different
        // names fail here before parameter counts and descriptors are compared.
        if (obj.hashCode() != computeHashCode()) {
            return false;
        }
        ClassifierType classifierType = (ClassifierType) obj;
        if (classifierType.getParameters().size() != getParameters().size()) {
            return false;
        }
        ClassifierSymbol descriptor = getDescriptor();
        ClassifierSymbol descriptor2 = classifierType.getDescriptor();
        // A null descriptor on the other side never matches, and a local or error descriptor on
        // either side matches only by identity, which the first check covers.
        if (descriptor2 == null) {
            return false;
        }
        // Only non-error, non-local descriptors on both sides are compared structurally
        if (!ErrorTypeChecks.isError(descriptor) && !DescriptorChecks.isLocal(descriptor)
                && !ErrorTypeChecks.isError(descriptor2) && !DescriptorChecks.isLocal(descriptor2)) {
            return isSameDescriptor(descriptor2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return computeHashCode();
    }

    public Collection getOverriddenSupertypes(boolean z) {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public final List getSupertypes() {
        // The value's result must be a SupertypesHolder, and its list is returned directly.
        return ((SupertypesHolder) this.supertypesLazy.invoke()).supertypes;
    }

    /**
     * Example: two instances for the same non-local class get the same name hash, so equalsImpl
     * goes on to isSameDescriptor, while two local ones get identity hashes and usually stop at
     * the hash check.
     */
    public final int computeHashCode() {
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        ClassifierSymbol descriptor = getDescriptor();
        int hashCode;
        // Non-error, non-local descriptors hash by their qualified name, others by identity
        if (!ErrorTypeChecks.isError(descriptor) && !DescriptorChecks.isLocal(descriptor)) {
            hashCode = DescriptorChecks.getFqName(descriptor).hashCode();
        } else {
            hashCode = System.identityHashCode(this);
        }
        this.cachedHashCode = hashCode;
        return hashCode;
    }

    public List processSupertypes(List list) {
        return list;
    }

    public void reportIncompleteType(ResolvedType type) {
        Intrinsics.checkNotNullParameter(type, "type");
    }

    public abstract Collection getSupertypeDescriptors();

    public abstract ResolvedType getDeclarationDescriptor();

    public abstract SourceContainer getSourceContainer();

    public abstract boolean isSameDescriptor(ClassifierSymbol classifierSymbol);
}
