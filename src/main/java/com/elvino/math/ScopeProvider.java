/*
 * Holds an owner, a resolver and storage, and builds scopeForOwnerModule from the module storage
 * with a factory that captures this provider. The factory is handed to LazyScopeValue rather than
 * called in the constructor.
 */
package com.elvino.math;

public final class ScopeProvider {
    /**
     * Holds one property reference, naming scopeForOwnerModule and its getter signature.
     */
    public static final PropertyHandle[] propertyDelegates = {ez6.c(new PropertyRef(ez6.a(ScopeProvider.class), "scopeForOwnerModule", "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};
    public static final ScopeProviderCompanion companion = new ScopeProviderCompanion();
    public final z41 owner;
    public final a93 resolver;
    public final RefinerState storage;
    public final LazyScopeValue scopeForOwnerModule;

    public ScopeProvider(z41 owner, StorageContext moduleDescriptor, a93 resolver, RefinerState storage) {
        this.owner = owner;
        this.resolver = resolver;
        this.storage = storage;
        ScopeFactoryLambda scopeFactory = new ScopeFactoryLambda(this, 1);
        LockedStorage module = (LockedStorage) moduleDescriptor;
        // getClass throws NullPointerException for a null descriptor, and the cast requires a
        // LockedStorage.
        module.getClass();
        this.scopeForOwnerModule = new LazyScopeValue(module, scopeFactory);
    }
}
