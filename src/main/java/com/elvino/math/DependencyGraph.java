/*
 * Wires the application's providers while the object is being constructed. The context, list and
 * scope arguments become fixed instance factories, and each derived provider is wrapped with
 * DoubleCheck.provider. The order of the steps matters because later providers take earlier ones
 * as inputs. For example, the composed provider needs the prefs, list, scope and wrapped providers
 * to exist first.
 */
package com.elvino.math;

import android.content.Context;

import java.util.List;

public final class DependencyGraph {
    public final AppScope scope;
    public InstanceFactory contextHolder;
    public Provider appContextProvider;
    public Provider prefsProvider;
    public InstanceFactory listHolder;
    public InstanceFactory scopeHolder;
    public Provider repositoryProvider;
    public Provider dbProvider;
    public Provider initProvider;

    public DependencyGraph(Context context, List list, AppScope appScope) {
        this.scope = appScope;
        this.contextHolder = InstanceFactory.create(context);
        this.appContextProvider = DoubleCheck.provider(new FactoryProvider(this.contextHolder, 5));
        InstanceFactory contextFactory = this.contextHolder;
        this.prefsProvider = DoubleCheck.provider(new FactoryProvider(contextFactory, 6));
        this.listHolder = InstanceFactory.create(list);
        this.scopeHolder = InstanceFactory.create(appScope);
        InstanceFactory contextFactory2 = this.contextHolder;
        FactoryProvider contextProvider = new FactoryProvider(contextFactory2, 8);
        // The scoped factory takes both the raw context holder and a provider built from that same
        // holder with code 8.
        Provider scopedProvider = DoubleCheck.provider(new ScopedFactory(contextFactory2, contextProvider, 1));
        Provider wrappedProvider = DoubleCheck.provider(new FactoryProvider(scopedProvider, 3));
        Provider prefs = this.prefsProvider;
        InstanceFactory listFactory = this.listHolder;
        InstanceFactory scopeFactory = this.scopeHolder;
        // Combines the prefs, list and scope holders with the wrapped provider from the step
        // before, which is why this comes after them.
        Provider composedProvider = DoubleCheck.provider(new ComposedProvider(prefs, listFactory, scopeFactory, wrappedProvider));
        // The repository provider is layered on the composed provider, so it is ready only after
        // all the preceding steps.
        this.repositoryProvider = DoubleCheck.provider(new FactoryProvider(composedProvider, 7));
        this.dbProvider = DoubleCheck.provider(new FactoryProvider(this.contextHolder, 4));
        // Unlike the others, this provider wraps a shared static factory instead of one built from
        // the constructor arguments.
        this.initProvider = DoubleCheck.provider(LifecycleSupport.lifecycleFactory);
    }
}
