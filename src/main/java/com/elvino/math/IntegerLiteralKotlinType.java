/*
 * Type constructor for an integer literal. It holds the literal value, the module that supplies
 * built-ins, and the set of types the literal may take. It is not denotable and has no descriptor
 * and no type parameters. Its supertypes list is built on the first getSupertypes call and then
 * cached by the Lazy. toString prints the candidate types comma-joined inside brackets after
 * IntegerLiteralType.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class IntegerLiteralKotlinType implements TypeConstructorSpec {
    public final long value;
    public final ListSource module;
    public final Set possibleTypes;
    public final TypeInstance type;
    public final Lazy supertypes;

    public IntegerLiteralKotlinType(long j, ListSource listSource, Set set) {
        // This is passed to create before value, module and possibleTypes are assigned, so
        // anything create reads from this still sees those fields unset.
        this.type = TypeInstances.create(TypeAttributeMap.EMPTY, this);
        this.supertypes = LazyKt.lazy(new LazyInitializer(this, 9));
        this.value = j;
        this.module = listSource;
        this.possibleTypes = set;
    }

    @Override
    public final Descriptor getDescriptor() {
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        return (List) this.supertypes.getValue();
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final BuiltIns getBuiltIns() {
        return this.module.getBuiltIns();
    }

    @Override
    public final List getParameters() {
        return EmptyListImpl.INSTANCE;
    }

    @Override
    public final String toString() {
        Set set = this.possibleTypes;
        return "IntegerLiteralType" + ("[" + CollectionUtils.joinToString((Iterable) set, ",", null, null, TypeToStringFunction.INSTANCE, 30) + "]");
    }
}
