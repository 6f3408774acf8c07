/*
 * Static provider methods for dependency injection, each building or fetching one object from the
 * objects passed in. API interfaces come from ApiClient2.resolve, given a boolean, an optional
 * EnabledState and the interface class. DAOs come from the Database. The rest are built directly
 * with their constructors. Intrinsics checks are used throughout: checkNotNullParameter rejects
 * null inputs, and checkNotNull rejects a null result from resolve or a DAO getter, so a missing
 * dependency fails at provision time instead of later.
 */
package com.elvino.math;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.elvino.math.data.Database;

import java.util.concurrent.Executor;

public abstract class ServiceModule implements DependencyProvider {

    /**
     * Only settings and repository are null-checked; context is passed through as given.
     */
    public static PurchaseHandler provideSessionRepository(
            Context context,
            UserPreferences settings,
            BillingDataSync repository) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new PurchaseHandler(context, settings, repository);
    }

    /**
     * Wraps the pending result of ProcessCameraProvider.getInstance, so the camera provider may
     * not be ready when this method returns.
     */
    public static CameraProcessProvider provideCameraProviderFuture(KeyPositions keyPositions, Context context) {
        // The process-wide camera provider, initialised once for the application.
        return new CameraProcessProvider(ProcessCameraProvider.getInstance(context));
    }

    public static BootstrapState provideBootstrapState(KeyPositions keyPositions) {
        return new BootstrapState();
    }

    /**
     * Resolved with true and no EnabledState, like most clients here.
     */
    public static AIChatApi provideSubscriptionState(ApiClient2 apiClient) {
        AIChatApi state = (AIChatApi) apiClient.resolve(true, null, AIChatApi.class);
        Intrinsics.checkNotNull(state);
        return state;
    }

    /**
     * Returns the main-thread executor for the context, null-checked under the name of the call
     * that produced it.
     */
    public static Executor provideMainExecutor(Context context) {
        Executor mainExecutor = ContextCompat.getMainExecutor(context);
        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
        return mainExecutor;
    }

    public static QuizContentApi provideUserPreferences(ApiClient2 apiClient) {
        QuizContentApi quizContentApi = (QuizContentApi) apiClient.resolve(true, null, QuizContentApi.class);
        Intrinsics.checkNotNull(quizContentApi);
        return quizContentApi;
    }

    public static TicketApi provideChatApi(ApiClient2 apiClient) {
        // Unlike the other clients, this one is resolved with its own EnabledState instead of
        // null.
        TicketApi ticketApi =  (TicketApi) apiClient.resolve(true, new EnabledState(false, "ChatApi"), TicketApi.class);
        // A null resolve result throws here.
        Intrinsics.checkNotNull(ticketApi);
        return ticketApi;
    }

    public static LatexSolverApi provideMathApiClient(ApiClient2 apiClient) {
        // Unlike the other clients, this one is resolved with false as the first argument.
        LatexSolverApi latexSolverApi = (LatexSolverApi) apiClient.resolve(false, null, LatexSolverApi.class);
        Intrinsics.checkNotNull(latexSolverApi);
        return latexSolverApi;
    }

    public static ChatDataSource provideChatDataSource(ApiClient2 apiClient) {

        ChatDataSource chatDataRepositoryImpl =
                (ChatDataSource) apiClient.resolve(true, null, ChatDataSource.class);
        Intrinsics.checkNotNull(chatDataRepositoryImpl);
        return chatDataRepositoryImpl;
    }

    /**
     * Despite the method name, the result comes from settingsDao on the database.
     */
    public static DatabaseDao provideHistoryDao(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        DatabaseDao databaseDao = database.settingsDao();
        Intrinsics.checkNotNull(databaseDao);
        return databaseDao;
    }

    /**
     * Builds a new use case object on each call around the given analytics manager.
     */
    public static LoginFlowAnalyticsUseCaseImpl provideEventLogger(AnalyticsManager analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        return new LoginFlowAnalyticsUseCaseImpl(analyticsManager);
    }

    /**
     * Despite the method name, the result comes from analyticsDao on the database.
     */
    public static AIChatMessageStore provideSettingsDao(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        AIChatMessageStore analyticsDao = database.analyticsDao();
        Intrinsics.checkNotNull(analyticsDao);
        return analyticsDao;
    }

    /**
     * Both API clients must be non-null; the repository is built from exactly these two.
     */
    public static ChatRepository provideChatRepository(LatexSolverApi expertchatMathApi, MsApiClient msApi) {
        Intrinsics.checkNotNullParameter(expertchatMathApi, "expertchatMathApi");
        Intrinsics.checkNotNullParameter(msApi, "msApi");
        return new ChatRepository(expertchatMathApi, msApi);
    }

    /**
     * Context is not null-checked; only the analytics manager is.
     */
    public static AdProviderRouter provideAnalyticsTracker(Context context, AnalyticsManager analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        return new AdProviderRouter(context, analyticsManager);
    }

    /**
     * Builds the identity provider from the context and settings, with only settings null-checked.
     */
    public static ZendeskIdentityProvider provideSettingsRepository(Context context, UserPreferences settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        return new ZendeskIdentityProvider(context, settings);
    }

    /**
     * Builds the text scanner from the context and file helper, with only the file helper
     * null-checked.
     */
    public static MlKitTextScanner provideFileRepository(Context context, FileHelper fileUtils) {
        Intrinsics.checkNotNullParameter(fileUtils, "fileUtils");
        return new MlKitTextScanner(context, fileUtils);
    }

    /**
     * Both the remote config repository and the ad loader must be non-null before the ad
     * configuration is built.
     */
    public static AdConfig provideAdConfigController(FirebaseRemoteConfigRepository firebaseRemoteConfig, AdLoader2 admobLoader) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(admobLoader, "admobLoader");
        return new AdConfig(firebaseRemoteConfig, admobLoader);
    }

}
