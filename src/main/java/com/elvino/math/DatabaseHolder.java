/*
 * Assembles interdependent providers from an Android context and owns the database provider, so
 * closing the holder closes the database. The constructor wires them in dependency order: scope,
 * context wrapper, repository and settings, then the database, a shared channel provider, and last
 * the combined state-flow provider. The repository, module, database, scope and state-flow
 * providers are wrapped with DoubleCheckProvider.of. Settings and the channel provider are passed
 * on unwrapped.
 */
package com.elvino.math;

import android.content.Context;

import java.io.Closeable;

public final class DatabaseHolder implements Closeable {
    public DependencyProvider scopeState;
    public AppContextWrapper appContext;
    public DependencyProvider repository;
    public SettingsFactory settings;
    public DependencyProvider database;
    public DependencyProvider stateFlow;

    public DatabaseHolder(Context context) {
        this.scopeState = DoubleCheckProvider.of(AnalyticsLogger2.defaultLogger);
        // A null context throws NullPointerException after only scopeState has been assigned.
        if (context != null) {
            AppContextWrapper appContextWrapper = new AppContextWrapper(context);
            this.appContext = appContextWrapper;
            SettingsFactory settingsFactory = new SettingsFactory(appContextWrapper, DatabaseQueryRunner.queryRunnerKey, FutureFactory.futureKey, 0);
            this.repository = DoubleCheckProvider.of(new RepositoryProvider(this.appContext, settingsFactory));
            this.settings = new SettingsFactory(this.appContext, CursorColumns.columnKey, KeyRegistry.registryKey, 1);
            DependencyProvider moduleProvider = DoubleCheckProvider.of(new ModuleProvider(this.appContext, 1));
            // This reads this.settings, so settings must be assigned above this line or null would
            // be passed in.
            this.database = DoubleCheckProvider.of(new StateFlowProvider(DatabaseQueryRunner.queryRunnerKey, FutureFactory.futureKey, LifecycleKt.lifecycleKey, this.settings, moduleProvider, 2));
            // A single channel provider is shared by the three providers below.
            ChannelProvider channelProvider = new ChannelProvider(this.appContext, this.database, new ModuleProvider(DatabaseQueryRunner.queryRunnerKey, 0), FutureFactory.futureKey, 0);
            // This reads scopeState, repository, database and channelProvider, so it must stay
            // last; the database provider is passed several times to the same nested constructors.
            this.stateFlow = DoubleCheckProvider.of(new StateFlowProvider(DatabaseQueryRunner.queryRunnerKey, FutureFactory.futureKey, new StateFlowProvider(this.scopeState, this.repository, channelProvider, this.database, this.database, 1), new DatabaseProvider(this.appContext, this.repository, this.database, channelProvider, this.scopeState, this.database, this.database), new ChannelProvider(this.scopeState, this.database, channelProvider, this.database, 1), 0));
        } else {
            throw new NullPointerException("instance cannot be null");
        }
    }

    /**
     * Gets the instance from the database provider, casts it to ProvidedDatabase and closes it;
     * close() delegates here, so try-with-resources closes the database.
     */
    public final void closeDatabase() {
        ((ProvidedDatabase) this.database.get()).close();
    }

    @Override
    public final void close() {
        closeDatabase();
    }
}
