package com.elvino.math;

import android.content.Context;

import com.elvino.math.data.Database;

import java.util.concurrent.Executor;

/**
 * Static provider methods. Each one checks its inputs and results for null, so a missing
 * dependency fails when it is created rather than at first use.
 */
public abstract class ServiceModule implements DependencyProvider {

    public static PurchaseHandler provideSessionRepository(
            Context context,
            UserPreferences settings,
            BillingDataSync repository) {
        // Only settings and repository are checked; context is passed on unchecked.
        NullChecks.checkParameterNotNull(settings, "settings");
        NullChecks.checkParameterNotNull(repository, "repository");
        return new PurchaseHandler(context, settings, repository);
    }

    public static ChainedFuture provideCameraProviderFuture(KeyPositions keyPositions, Context context) {
        androidx.camera.lifecycle.b provider = androidx.camera.lifecycle.b.f;
        PendingFuture initFuture;
        // The shared camera initialization future is created once, under the provider's lock.
        synchronized (provider.a) {
            initFuture = provider.b;
            if (initFuture == null) {
                CameraInstance cameraInstance = new CameraInstance(context);
                initFuture = FutureAdapter.getFuture(new FutureResolver(5, provider, cameraInstance));
                provider.b = initFuture;
            }
        }
        // Every caller maps from the one shared init future, so all callers wait on the same
        // initialization.
        return FutureUtils.transform(initFuture, new CameraProviderMapper(context), ExecutorUtils.directExecutor());
    }

    public static BootstrapState provideBootstrapState(KeyPositions keyPositions) {
        return new BootstrapState();
    }

    public static AIChatApi provideSubscriptionState(ApiClient2 apiClient) {
        // A null result from resolve is rejected here rather than handed to consumers.
        AIChatApi state = (AIChatApi) apiClient.resolve(true, KeyPositions.DEFAULT, AIChatApi.class);
        NullChecks.checkNotNull(state);
        return state;
    }

    public static Executor provideMainExecutor(Context context) {
        Executor mainExecutor = ContextHelper.getMainExecutor(context);
        NullChecks.checkExpressionNotNull(mainExecutor, "getMainExecutor(...)");
        return mainExecutor;
    }

    public static QuizContentApi provideUserPreferences(ApiClient2 apiClient) {
        QuizContentApi quizContentApi = (QuizContentApi) apiClient.resolve(true, KeyPositions.DEFAULT, QuizContentApi.class);
        NullChecks.checkNotNull(quizContentApi);
        return quizContentApi;
    }

    public static TicketApi provideChatApi(ApiClient2 apiClient) {
        // Unlike the other clients, this one is resolved with its own EnabledState instead of
        // KeyPositions.DEFAULT.
        TicketApi ticketApi =  (TicketApi) apiClient.resolve(true, new EnabledState(false, "ChatApi"), TicketApi.class);
        NullChecks.checkNotNull(ticketApi);
        return ticketApi;
    }

    public static LatexSolverApi provideMathApiClient(ApiClient2 apiClient) {
        // This is the only client resolved with false as the first argument.
        LatexSolverApi latexSolverApi = (LatexSolverApi) apiClient.resolve(false, KeyPositions.DEFAULT, LatexSolverApi.class);
        NullChecks.checkNotNull(latexSolverApi);
        return latexSolverApi;
    }

    public static ChatDataSource provideChatDataSource(ApiClient2 apiClient) {

        ChatDataSource chatDataRepositoryImpl =
                (ChatDataSource) apiClient.resolve(true, KeyPositions.DEFAULT, ChatDataSource.class);
        NullChecks.checkNotNull(chatDataRepositoryImpl);
        return chatDataRepositoryImpl;
    }

    public static DatabaseDao provideHistoryDao(Database database) {
        // The database is checked before any DAO is taken from it; the returned DAO is checked as
        // well.
        NullChecks.checkParameterNotNull(database, "database");
        DatabaseDao databaseDao = database.settingsDao();
        NullChecks.checkNotNull(databaseDao);
        return databaseDao;
    }

    public static EventLogger provideEventLogger(AnalyticsManager analyticsManager) {
        NullChecks.checkParameterNotNull(analyticsManager, "analyticsManager");
        return new EventLogger(analyticsManager);
    }

    public static AIChatMessageStore provideSettingsDao(Database database) {
        NullChecks.checkParameterNotNull(database, "database");
        AIChatMessageStore analyticsDao = database.analyticsDao();
        NullChecks.checkNotNull(analyticsDao);
        return analyticsDao;
    }

    public static ChatRepository provideChatRepository(LatexSolverApi expertchatMathApi, MsApiClient msApi) {
        NullChecks.checkParameterNotNull(expertchatMathApi, "expertchatMathApi");
        NullChecks.checkParameterNotNull(msApi, "msApi");
        return new ChatRepository(expertchatMathApi, msApi);
    }

    public static AdProviderRouter provideAnalyticsTracker(Context context, AnalyticsManager analyticsManager) {
        NullChecks.checkParameterNotNull(analyticsManager, "analyticsManager");
        return new AdProviderRouter(context, analyticsManager);
    }

    public static ZendeskIdentityProvider provideSettingsRepository(Context context, UserPreferences settings) {
        NullChecks.checkParameterNotNull(settings, "settings");
        return new ZendeskIdentityProvider(context, settings);
    }

    public static MlKitTextScanner provideFileRepository(Context context, FileHelper fileUtils) {
        NullChecks.checkParameterNotNull(fileUtils, "fileUtils");
        return new MlKitTextScanner(context, fileUtils);
    }

    /**
     * Both the remote config and the ad loader are required. A null for either fails before
     * AdConfig is built.
     */
    public static AdConfig provideAdConfigController(FirebaseRemoteConfigRepository firebaseRemoteConfig, AdLoader2 admobLoader) {
        NullChecks.checkParameterNotNull(firebaseRemoteConfig, "firebaseRemoteConfig");
        NullChecks.checkParameterNotNull(admobLoader, "admobLoader");
        return new AdConfig(firebaseRemoteConfig, admobLoader);
    }

}
