/*
 * Forwards each member lookup to whatever delegate() returns at the time of the call, so a
 * subclass decides the target scope. Name sets and classifier lookup are final, while property,
 * function and contributed-descriptor lookups can be overridden.
 */
package com.elvino.math

/**
 * A [MemberLookupScope] implementation that delegates all calls to a given [delegate].
 */
public abstract class DelegatingMemberScope : MemberLookupScope {

    public abstract fun delegate(): MemberLookupScope

    final override fun functionNames(): Set<DeclarationName> = delegate().functionNames()

    final override fun propertyNames(): Set<DeclarationName> = delegate().propertyNames()

    final override fun classifierNames(): Set<DeclarationName> = delegate().classifierNames()

    final override fun classifierByName(name: DeclarationName, kind: ScopeKind): ClassDescriptorRef? = delegate().classifierByName(name, kind)

    override fun propertiesByName(name: DeclarationName, kind: ScopeKind): Collection<PropertyDescriptorRef> = delegate().propertiesByName(name, kind)

    override fun functionsByName(name: DeclarationName, kind: ScopeKind): Collection<SimpleFunctionDescriptorRef> = delegate().functionsByName(name, kind)

    public fun unwrap(): MemberLookupScope {
        // Follows chains of delegating scopes: if A delegates to B and B to plain scope C, then
        // A.unwrap() returns C.
        return if (delegate() is DelegatingMemberScope) (delegate() as DelegatingMemberScope).unwrap() else delegate()
    }

    override fun contributedDescriptors(kindFilter: KindFilter, nameFilter: Function1<DeclarationName, Boolean>) = delegate().contributedDescriptors(kindFilter, nameFilter)
}
