/*
 * Builds WorkManager workers by class name. createWorker looks the name up in the injected
 * provider map and gets an AssistedWorkerFactory from that provider. The factory's id picks one of
 * five coroutine workers. Each branch takes that worker's collaborators from the AppComponent
 * reached through the factory's holder, so all dependencies come from one component graph. A name
 * with no provider yields null; under the WorkerFactory contract, WorkManager then falls back to
 * its default way of creating the worker.
 */
package com.elvino.math;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.elvino.math.data.features.common.analytics.AnalyticsWorker;
import com.elvino.math.data.features.common.analytics.InstallTrackWorker;
import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker;
import com.elvino.math.data.features.utils.ip.IpCheckWorker;
import com.elvino.math.data.features.utils.push.PushRegisterWorker;
import com.elvino.math.data.model.utils.storage.AnalyticsStorage;

import java.util.Map;

public final class AppWorkerFactory extends WorkerFactory {

    /**
     * Keys are worker class names and values are DependencyProviders whose get() yields an
     * AssistedWorkerFactory. The map is raw, so a value of the wrong type only fails at the casts
     * in createWorker.
     */
    public final Map providers;

    public AppWorkerFactory(Map providers) {
        this.providers = providers;
    }

    /**
     * Called by WorkManager for each worker it is about to run. The class name in str is the only
     * key into providers.
     */
    @Override
    public final ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters) {
        DependencyProvider dependencyProvider = (DependencyProvider) this.providers.get(str);
        if (dependencyProvider == null) {
            return null;
        }
        // The cast assumes every provider in the map yields an AssistedWorkerFactory; any other
        // result throws ClassCastException here, before a worker is built.
        AssistedWorkerFactory factory = (AssistedWorkerFactory) dependencyProvider.get();
        int id = factory.id;
        ComponentProvider holder = factory.holder;
        CoroutineWorker worker;
        // The factory id selects which worker is assembled from the component
        switch (id) {
            case 0:
                {
                    // Stored events (provider 2), the analytics transport (provider 5) and the
                    // analytics cipher (provider 6).
                    AnalyticsLocalRepository analyticsRepository = (AnalyticsLocalRepository) holder.appComponent.provider2.get();
                    AppComponent component = holder.appComponent;
                    RemoteRepository2 eventsRepository = (RemoteRepository2) component.provider5.get();
                    PaymentMarker tracker = (PaymentMarker) component.provider6.get();
                    worker = new AnalyticsWorker(context, workerParameters, analyticsRepository, eventsRepository, tracker);
                    break;
                }
            // The chat sync worker takes the chat repository from provider13 and the comments DAO
            // as its local source.
            case 1:
                {
                    Object companion = ChatSyncWorker.Companion;
                    ChatRepository2 chatRepository = (ChatRepository2) holder.appComponent.provider13.get();
                    CommentsDao chatLocalSource = (CommentsDao) holder.appComponent.commentsDaoProvider.get();
                    worker = new ChatSyncWorker(context, workerParameters, chatRepository, chatLocalSource);
                    break;
                }
            // Cases 2 and 3 and the default branch all read the settings store from the same
            // settingsRepositoryProvider.
            case 2:
                {
                    UserPreferences settingsStore = (UserPreferences) holder.appComponent.settingsRepositoryProvider.get();
                    RemoteRepository installRepository = (RemoteRepository) holder.appComponent.provider28.get();
                    worker = new InstallTrackWorker(context, workerParameters, settingsStore, installRepository);
                    break;
                }
            case 3:
                {
                    Object companion = IpCheckWorker.Companion;
                    IpInfoSource ipRepository = (IpInfoSource) holder.appComponent.provider31.get();
                    UserPreferences settingsStore = (UserPreferences) holder.appComponent.settingsRepositoryProvider.get();
                    worker = new IpCheckWorker(context, workerParameters, ipRepository, settingsStore);
                    break;
                }
            // Every id outside 0 to 3 lands here, so an unexpected id still builds a
            // PushRegisterWorker instead of failing.
            default:
                {
                    Object companion = PushRegisterWorker.Companion;
                    UserPreferences settingsStore = (UserPreferences) holder.appComponent.settingsRepositoryProvider.get();
                    AppComponent component = holder.appComponent;
                    AuthRepository pushRepository = (AuthRepository) component.provider34.get();
                    Context appContext = component.appModule.context;
                    // Throws NullPointerException when the app module holds no context, before any
                    // push dependency is created.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
                    AnalyticsStorage storage = component.createAnalyticsStorage();
                    PushDeviceApi tokenSource = (PushDeviceApi) component.provider36.get();
                    // A new registrar is built for every worker rather than taken from a
                    // provider.
                    BillingDataSync2 registrar = new BillingDataSync2(appContext, storage, tokenSource);
                    worker = new PushRegisterWorker(context, workerParameters, settingsStore, pushRepository, registrar);
                    break;
                }
        }
        return worker;
    }

}
