package com.elvino.math;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.elvino.math.data.features.common.analytics.AnalyticsWorker;
import com.elvino.math.data.features.common.analytics.InstallTrackWorker;
import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker;
import com.elvino.math.data.features.utils.ip.IpCheckWorker;
import com.elvino.math.data.features.utils.push.PushRegisterWorker;
import com.elvino.math.data.model.utils.storage.AnalyticsStorage;

import java.util.Map;

/**
 * Builds workers by name from a map of providers; a name missing from the map yields null.
 */
public final class AppWorkerFactory extends WorkerFactoryBase {

    public final Map providers;

    public AppWorkerFactory(ImmutableMapBase immutableMapBase) {
        this.providers = immutableMapBase;
    }

    @Override
    public final WorkerBase createWorker(Context context, String str, WorkerParameters workerParameters) {
        DependencyProvider dependencyProvider = (DependencyProvider) this.providers.get(str);
        // Null means this factory has no worker for the given name.
        if (dependencyProvider == null) {
            return null;
        }
        // Each map entry supplies an assisted factory whose id picks the case below.
        WorkerAssistedFactoryImpl factory = (WorkerAssistedFactoryImpl) (WorkerAssistedFactory) dependencyProvider.get();
        int id = factory.id;
        AppComponentHolder holder = factory.holder;
        CoroutineWorker worker;
        // The factory id selects which worker is assembled from the component
        switch (id) {
            case 0:
                {
                    AnalyticsRepository analyticsRepository = (AnalyticsRepository) holder.component.analyticsRepositoryProvider.get();
                    AppComponent component = holder.component;
                    AnalyticsEventsRepository eventsRepository = (AnalyticsEventsRepository) component.analyticsEventsRepositoryProvider.get();
                    AnalyticsTracker tracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
                    worker = new AnalyticsWorker(context, workerParameters, analyticsRepository, eventsRepository, tracker);
                    break;
                }
            case 1:
                {
                    Object companion = ChatSyncWorker.Companion;
                    ChatRepository chatRepository = (ChatRepository) holder.component.chatRepositoryProvider.get();
                    ChatLocalSource chatLocalSource = (ChatLocalSource) holder.component.chatLocalSourceProvider.get();
                    worker = new ChatSyncWorker(context, workerParameters, chatRepository, chatLocalSource);
                    break;
                }
            case 2:
                {
                    SettingsStore settingsStore = (SettingsStore) holder.component.settingsStoreProvider.get();
                    InstallRepository installRepository = (InstallRepository) holder.component.installRepositoryProvider.get();
                    worker = new InstallTrackWorker(context, workerParameters, settingsStore, installRepository);
                    break;
                }
            case 3:
                {
                    Object companion = IpCheckWorker.Companion;
                    IpRepository ipRepository = (IpRepository) holder.component.ipRepositoryProvider.get();
                    SettingsStore settingsStore = (SettingsStore) holder.component.settingsStoreProvider.get();
                    worker = new IpCheckWorker(context, workerParameters, ipRepository, settingsStore);
                    break;
                }
            // Any id other than 0 to 3 builds the push registration worker.
            default:
                {
                    Object companion = PushRegisterWorker.Companion;
                    SettingsStore settingsStore = (SettingsStore) holder.component.settingsStoreProvider.get();
                    AppComponent component = holder.component;
                    PushRepository pushRepository = (PushRepository) component.pushRepositoryProvider.get();
                    Context appContext = component.contextModule.context;
                    // Push registration needs the application context; a null context fails here
                    // before any worker is built.
                    Intrinsics.requireNotNull(appContext);
                    AnalyticsStorage storage = component.analyticsStorage();
                    PushTokenSource tokenSource = (PushTokenSource) component.pushTokenSourceProvider.get();
                    // A new PushRegistrar is built for every worker rather than taken from a
                    // provider.
                    PushRegistrar registrar = new PushRegistrar(appContext, storage, tokenSource);
                    worker = new PushRegisterWorker(context, workerParameters, settingsStore, pushRepository, registrar);
                    break;
                }
        }
        return worker;
    }

}
