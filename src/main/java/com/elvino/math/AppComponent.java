/*
 * Holds the application's dependency graph: the constructor creates a provider object for each of
 * a series of integer indexes, every one bound to this component, then points typed binding fields
 * at those providers so other components and injectors can ask for each type by name. Some
 * providers are wrapped in DoubleCheckProvider.of or LazyProvider2.lazy and others are kept bare,
 * and a few bindings are inline lambdas or factories. The static provide methods build network
 * clients and repositories by pulling their dependencies from this component's provider fields, so
 * they need a fully constructed component. createHttpClientBuilder supplies the OkHttp setup that
 * provideApiClient hands on.
 */
package com.elvino.math;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.elvino.math.data.Database;
import com.elvino.math.data.features.common.analytics.AnalyticsDatabase;
import com.elvino.math.data.features.common.analytics.ExpertChatTrackingApi;
import com.elvino.math.data.features.common.settings.SettingsDatabase;
import com.elvino.math.data.model.main.auth.AuthData;
import com.elvino.math.data.model.main.auth.Data;
import com.elvino.math.data.model.main.chat.ReplyComment;
import com.elvino.math.data.model.utils.storage.AnalyticsStorage;
import com.elvino.math.data.model.utils.tools.AuthDataDeserializer;
import com.elvino.math.data.model.utils.tools.AutosolutionSubstepsDeserializer;
import com.elvino.math.data.model.utils.tools.ChatDataDeserializer;
import com.elvino.math.data.model.utils.tools.PurchaseDataDeserializer;
import com.elvino.math.data.model.utils.tools.ReplyCommentDeserializer;
import com.elvino.math.di.RemoteModuleCompanionProvideApiBuilder1;
import com.google.gson.GsonBuilder;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent extends ComponentBase implements KeyMarker, HiltComponent, FragmentComponentEntryPoint {
    public final AppComponent self = this;
    /**
     * Source of the application Context read by the provide methods, createAnalyticsStorage and
     * the inline bindings; the provide methods and createAnalyticsStorage null-check it, while the
     * inline bindings pass it on as is.
     */
    public final AppModule appModule;
    public final KeyPositions contextModule;
    /**
     * Providers for the numbered graph entries, each created in the constructor with its integer
     * index; a named field's index is not in its name: settingsRepositoryProvider uses 8,
     * paymentMarkerProvider 9, settingsDatabaseProvider 11, apiAnalyticsInterceptorFactoryProvider
     * 15, preferencesProvider 17, remoteConfigRepositoryProvider 20, apiUrlProvider 24,
     * commentsDaoProvider 25, databaseProvider 26, authApiProvider 35, ticketApiProvider 51,
     * chatDataSourceProvider 79 and taskLocalSourceProvider 80.
     */
    public DependencyProvider provider4;
    public DependencyProvider provider3;
    public DependencyProvider provider2;
    public DependencyProvider provider6;
    public DependencyProvider paymentMarkerProvider;
    public DependencyProvider settingsDatabaseProvider;
    public DependencyProvider provider10;
    public DependencyProvider settingsRepositoryProvider;
    public DependencyProvider provider7;
    public DependencyProvider provider5;
    public DependencyProvider provider1;
    public DependencyProvider preferencesProvider;
    public DependencyProvider provider19;
    public DependencyProvider remoteConfigRepositoryProvider;
    public DependencyProvider provider18;
    public DependencyProvider provider22;
    public DependencyProvider provider21;
    public DependencyProvider provider23;
    public DependencyProvider provider16;
    public DependencyProvider apiAnalyticsInterceptorFactoryProvider;
    public DependencyProvider apiUrlProvider;
    public DependencyProvider provider14;
    public DependencyProvider databaseProvider;
    public DependencyProvider commentsDaoProvider;
    public DependencyProvider provider13;
    public DependencyProvider provider12;
    public DependencyProvider provider29;
    public DependencyProvider provider28;
    public DependencyProvider provider27;
    public DependencyProvider provider32;
    public DependencyProvider provider31;
    public DependencyProvider provider30;
    public DependencyProvider authApiProvider;
    public DependencyProvider provider34;
    public DependencyProvider provider36;
    public DependencyProvider provider33;
    /**
     * Kept as a bare ComponentProvider, as are provider58, provider59, provider60 and provider85,
     * instead of the DependencyProvider type used by the other numbered fields.
     */
    public ComponentProvider provider0;
    public DependencyProvider provider39;
    public DependencyProvider provider40;
    public DependencyProvider provider38;
    public DependencyProvider provider42;
    public DependencyProvider provider41;
    public DependencyProvider provider37;
    public DependencyProvider provider43;
    public DependencyProvider provider45;
    public DependencyProvider provider46;
    public DependencyProvider provider47;
    public DependencyProvider provider44;
    public DependencyProvider provider50;
    public DependencyProvider provider49;
    public DependencyProvider ticketApiProvider;
    public DependencyProvider provider48;
    public DependencyProvider provider52;
    public DependencyProvider provider53;
    public DependencyProvider provider54;
    public DependencyProvider provider56;
    public DependencyProvider provider57;
    public DependencyProvider provider55;
    public ComponentProvider provider59;
    public ComponentProvider provider58;
    public DependencyProvider provider63;
    public DependencyProvider provider64;
    public DependencyProvider provider62;
    public DependencyProvider provider65;
    public DependencyProvider provider66;
    public DependencyProvider provider61;
    public ComponentProvider provider60;
    public DependencyProvider provider67;
    public DependencyProvider provider68;
    public DependencyProvider provider69;
    public DependencyProvider provider70;
    public DependencyProvider provider71;
    public DependencyProvider provider72;
    public DependencyProvider provider73;
    public DependencyProvider provider75;
    public DependencyProvider provider76;
    public DependencyProvider provider74;
    public DependencyProvider provider77;
    public DependencyProvider provider78;
    public DependencyProvider chatDataSourceProvider;
    public DependencyProvider taskLocalSourceProvider;
    public DependencyProvider provider81;
    public DependencyProvider provider83;
    public DependencyProvider provider82;
    public DependencyProvider provider84;
    public ComponentProvider provider85;

    // The names under which the consumers of the graph (ComponentProvider, ViewModelSwitchProvider,
    // the application, the activity and fragment injectors) read the providers above. Each name is
    // joined to the provider that yields the type its consumers expect.
    public DependencyProvider<UserPreferences> userPreferences;
    public DependencyProvider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepository;
    public DependencyProvider<AnalyticsManager> analyticsManager;
    public DependencyProvider<LoadingState> loadingState;
    public DependencyProvider<ChatNavigator> chatNavigator;
    public DependencyProvider<BillingManager> billingManager;
    public DependencyProvider<AuthRepository> authRepository;
    public DependencyProvider<AuthApi> authApi;
    public DependencyProvider<ChatRepository2> chatRepository2;
    public DependencyProvider<ChatApi> chatApi;
    public DependencyProvider<CommentsDao> commentsDao;
    public DependencyProvider<Database> database;
    public DependencyProvider<SettingsDatabase> settingsDatabase;
    public DependencyProvider<SettingsDao> settingsDao;
    /**
     * Not backed by a numbered provider; the constructor builds it as a lambda.
     */
    public DependencyProvider<SecurePrefs> securePrefs;
    public DependencyProvider<android.content.SharedPreferences> sharedPreferences;
    public DependencyProvider<AnalyticsLocalRepository> analyticsLocalRepository;
    public DependencyProvider<RemoteRepository2> remoteRepository2;
    public DependencyProvider<PushDeviceApi> pushDeviceApi;
    public DependencyProvider<AnalyticsDatabase> analyticsDatabase;
    public DependencyProvider<AnalyticsDao> analyticsDao;
    /**
     * Two PaymentMarker bindings from different providers (indexes 6 and 39), both separate from
     * paymentMarkerProvider (index 9), which securePrefs and createAnalyticsStorage read.
     */
    public DependencyProvider<PaymentMarker> analyticsPaymentMarker;
    public DependencyProvider<AnalyticsApi> analyticsApi;
    public DependencyProvider<SubscriptionRepositoryImpl> subscriptionRepositoryImpl;
    public DependencyProvider<PaymentMarker> subscriptionPaymentMarker;
    public DependencyProvider<BillingApi> billingApi;
    public DependencyProvider<AnalyticsUseCase> analyticsUseCase;
    public DependencyProvider<AnalyticsTracker> analyticsTracker;
    public DependencyProvider<DevicePriceUseCase> devicePriceUseCase;
    public DependencyProvider<UserSyncManager> userSyncManager;
    public DependencyProvider<IoRunner> ioRunner;
    public DependencyProvider<SpecsApi> specsApi;
    public DependencyProvider<DatabaseDao3> databaseDao3;
    public DependencyProvider<RemoteRepository> remoteRepository;
    public DependencyProvider<ExpertChatTrackingApi> expertChatTrackingApi;
    public DependencyProvider<IpInfoApi> ipInfoApi;
    public DependencyProvider<io.socket.client.Socket> socket;
    public DependencyProvider<String> socketUrl;
    public DependencyProvider<CommentsSyncManager> commentsSyncManager;
    public DependencyProvider<ZendeskIdentityProvider> zendeskIdentityProvider;
    public DependencyProvider<EnsureInitialCacheIsEmptyUseCase> ensureInitialCacheIsEmptyUseCase;
    public DependencyProvider<KnowledgeRepository> knowledgeRepository;
    public DependencyProvider<QuizContentApi> quizContentApi;
    public DependencyProvider<DatabaseDao> databaseDao;
    public DependencyProvider<MultitaskInitializer> multitaskInitializer;
    public DependencyProvider<MultitaskInitUseCase> multitaskInitUseCase;
    public DependencyProvider<AIChatRepository> aiChatRepository;
    public DependencyProvider<AIChatApi> aiChatApi;
    public DependencyProvider<AIChatMessageStore> aiChatMessageStore;
    public DependencyProvider<AppComponent2> appComponent2;
    public DependencyProvider<SetUpInitialUrlsUseCase> setUpInitialUrlsUseCase;
    /**
     * Raw-typed like the worker factory bindings below, so get() yields a plain Object.
     */
    public DependencyProvider loginFlowAnalyticsUseCase;
    public DependencyProvider<java.util.concurrent.Executor> executor;
    public DependencyProvider<CameraProcessProvider> cameraProcessProvider;
    public DependencyProvider<ResultConverter> resultConverter;
    public DependencyProvider<LatexSolverApi> latexSolverApi;
    public DependencyProvider<MsApiClient> msApiClient;
    public DependencyProvider<TaskInputRepository> taskInputRepository;
    public DependencyProvider<FileHelper> fileHelper;
    public DependencyProvider<ContentRepository> contentRepository;
    public DependencyProvider<TagMarker> tagMarker;
    public DependencyProvider<RecognitionRepository> recognitionRepository;
    public DependencyProvider<AdLoader2> adLoader2;
    public DependencyProvider<PurchaseHandler> purchaseHandler;
    public DependencyProvider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalytics;
    /**
     * The worker factory bindings point at indexes 1, 12, 27, 30 and 33, each wrapped by
     * DoubleCheckProvider.of.
     */
    public DependencyProvider analyticsWorkerFactory;
    public DependencyProvider chatSyncWorkerFactory;
    public DependencyProvider installTrackWorkerFactory;
    public DependencyProvider ipCheckWorkerFactory;
    public DependencyProvider pushRegisterWorkerFactory;
    public DependencyProvider<AIChatFeatureGate> aiChatFeatureGate;
    public DependencyProvider<PermissionStatusProvider> permissionStatusProvider;
    public DependencyProvider<AppScope> appScope;
    public DependencyProvider<InstallReferrerFetchJob> installReferrerFetchJob;
    public DependencyProvider<LocalSettingsLoader> localSettingsLoader;
    public DependencyProvider<okhttp3.OkHttpClient> okHttpClient;
    public DependencyProvider<BranchIOAnalyticsManager> branchIOAnalyticsManager;
    public DependencyProvider<LoadingOverlayController> loadingOverlayController;
    /**
     * activityComponent is this same object, so activity-level lookups use the same provider
     * fields; singletonComponent and retainedComponent are separate objects built around it.
     */
    public AppComponent activityComponent;
    public SingletonComponentImpl singletonComponent;
    public RetainedComponent retainedComponent;

    /**
     * Order matters: every provider field is assigned before the typed bindings copy them, because
     * a binding copies the reference held at that moment and would stay null if it were set first.
     */
    public AppComponent(AppModule appModule, KeyPositions contextModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        // StringBuilderAppender.createProvider receives this component and the index; most entries
        // are made this way, while the rest wrap a new ComponentProvider in DoubleCheckProvider.of
        // or LazyProvider2.lazy, or keep it bare.
        this.provider4 = StringBuilderAppender.createProvider(this, 4);
        this.provider3 = StringBuilderAppender.createProvider(this, 3);
        this.provider2 = StringBuilderAppender.createProvider(this, 2);
        this.provider6 = StringBuilderAppender.createProvider(this, 6);
        this.paymentMarkerProvider = StringBuilderAppender.createProvider(this, 9);
        this.settingsDatabaseProvider = StringBuilderAppender.createProvider(this, 11);
        this.provider10 = StringBuilderAppender.createProvider(this, 10);
        this.settingsRepositoryProvider = StringBuilderAppender.createProvider(this, 8);
        this.provider7 = StringBuilderAppender.createProvider(this, 7);
        this.provider5 = StringBuilderAppender.createProvider(this, 5);
        // DoubleCheckProvider.of wraps this index and also indexes 12, 15, 27, 30, 33, 66 and 80.
        this.provider1 = DoubleCheckProvider.of(new ComponentProvider(this, 1));
        this.preferencesProvider = StringBuilderAppender.createProvider(this, 17);
        this.provider19 = StringBuilderAppender.createProvider(this, 19);
        this.remoteConfigRepositoryProvider = StringBuilderAppender.createProvider(this, 20);
        this.provider18 = StringBuilderAppender.createProvider(this, 18);
        this.provider22 = StringBuilderAppender.createProvider(this, 22);
        this.provider21 = StringBuilderAppender.createProvider(this, 21);
        this.provider23 = StringBuilderAppender.createProvider(this, 23);
        this.provider16 = StringBuilderAppender.createProvider(this, 16);
        this.apiAnalyticsInterceptorFactoryProvider = DoubleCheckProvider.of(new ComponentProvider(this, 15));
        this.apiUrlProvider = StringBuilderAppender.createProvider(this, 24);
        this.provider14 = StringBuilderAppender.createProvider(this, 14);
        this.databaseProvider = StringBuilderAppender.createProvider(this, 26);
        this.commentsDaoProvider = StringBuilderAppender.createProvider(this, 25);
        this.provider13 = StringBuilderAppender.createProvider(this, 13);
        this.provider12 = DoubleCheckProvider.of(new ComponentProvider(this, 12));
        this.provider29 = StringBuilderAppender.createProvider(this, 29);
        this.provider28 = StringBuilderAppender.createProvider(this, 28);
        this.provider27 = DoubleCheckProvider.of(new ComponentProvider(this, 27));
        this.provider32 = StringBuilderAppender.createProvider(this, 32);
        this.provider31 = StringBuilderAppender.createProvider(this, 31);
        this.provider30 = DoubleCheckProvider.of(new ComponentProvider(this, 30));
        this.authApiProvider = StringBuilderAppender.createProvider(this, 35);
        this.provider34 = StringBuilderAppender.createProvider(this, 34);
        this.provider36 = StringBuilderAppender.createProvider(this, 36);
        this.provider33 = DoubleCheckProvider.of(new ComponentProvider(this, 33));
        this.provider0 = new ComponentProvider(this, 0);
        this.provider39 = StringBuilderAppender.createProvider(this, 39);
        this.provider40 = StringBuilderAppender.createProvider(this, 40);
        this.provider38 = StringBuilderAppender.createProvider(this, 38);
        this.provider42 = StringBuilderAppender.createProvider(this, 42);
        this.provider41 = StringBuilderAppender.createProvider(this, 41);
        this.provider37 = StringBuilderAppender.createProvider(this, 37);
        this.provider43 = StringBuilderAppender.createProvider(this, 43);
        this.provider45 = StringBuilderAppender.createProvider(this, 45);
        this.provider46 = StringBuilderAppender.createProvider(this, 46);
        this.provider47 = StringBuilderAppender.createProvider(this, 47);
        this.provider44 = StringBuilderAppender.createProvider(this, 44);
        this.provider50 = StringBuilderAppender.createProvider(this, 50);
        this.provider49 = StringBuilderAppender.createProvider(this, 49);
        this.ticketApiProvider = StringBuilderAppender.createProvider(this, 51);
        // LazyProvider2.lazy wraps this index and also indexes 55, 61, 62 and 77.
        this.provider48 = LazyProvider2.lazy(new ComponentProvider(this, 48));
        this.provider52 = StringBuilderAppender.createProvider(this, 52);
        this.provider53 = StringBuilderAppender.createProvider(this, 53);
        this.provider54 = StringBuilderAppender.createProvider(this, 54);
        this.provider56 = StringBuilderAppender.createProvider(this, 56);
        this.provider57 = StringBuilderAppender.createProvider(this, 57);
        this.provider55 = LazyProvider2.lazy(new ComponentProvider(this, 55));
        this.provider59 = new ComponentProvider(this, 59);
        this.provider58 = new ComponentProvider(this, 58);
        this.provider63 = StringBuilderAppender.createProvider(this, 63);
        this.provider64 = StringBuilderAppender.createProvider(this, 64);
        this.provider62 = LazyProvider2.lazy(new ComponentProvider(this, 62));
        this.provider65 = StringBuilderAppender.createProvider(this, 65);
        this.provider66 = DoubleCheckProvider.of(new ComponentProvider(this, 66));
        this.provider61 = LazyProvider2.lazy(new ComponentProvider(this, 61));
        this.provider60 = new ComponentProvider(this, 60);
        this.provider67 = StringBuilderAppender.createProvider(this, 67);
        this.provider68 = StringBuilderAppender.createProvider(this, 68);
        this.provider69 = StringBuilderAppender.createProvider(this, 69);
        this.provider70 = StringBuilderAppender.createProvider(this, 70);
        this.provider71 = StringBuilderAppender.createProvider(this, 71);
        this.provider72 = StringBuilderAppender.createProvider(this, 72);
        this.provider73 = StringBuilderAppender.createProvider(this, 73);
        this.provider75 = StringBuilderAppender.createProvider(this, 75);
        this.provider76 = StringBuilderAppender.createProvider(this, 76);
        this.provider74 = StringBuilderAppender.createProvider(this, 74);
        this.provider77 = LazyProvider2.lazy(new ComponentProvider(this, 77));
        this.provider78 = StringBuilderAppender.createProvider(this, 78);
        this.chatDataSourceProvider = StringBuilderAppender.createProvider(this, 79);
        this.taskLocalSourceProvider = DoubleCheckProvider.of(new ComponentProvider(this, 80));
        this.provider81 = StringBuilderAppender.createProvider(this, 81);
        this.provider83 = StringBuilderAppender.createProvider(this, 83);
        this.provider82 = StringBuilderAppender.createProvider(this, 82);
        this.provider84 = StringBuilderAppender.createProvider(this, 84);
        this.provider85 = new ComponentProvider(this, 85);
        // From here each typed binding is set to a provider created above; for example
        // userPreferences is index 8, analyticsManager index 16 and loadingState index 70.
        this.userPreferences = settingsRepositoryProvider;
        this.firebaseRemoteConfigRepository = remoteConfigRepositoryProvider;
        this.analyticsManager = provider16;
        this.loadingState = provider70;
        this.chatNavigator = provider68;
        this.billingManager = provider44;
        this.authRepository = provider34;
        this.authApi = authApiProvider;
        this.chatRepository2 = provider13;
        this.chatApi = provider14;
        this.commentsDao = commentsDaoProvider;
        this.database = databaseProvider;
        this.settingsDatabase = settingsDatabaseProvider;
        this.settingsDao = provider10;
        // Not cached: every get() makes a new SecurePrefs around the marker from index 9, read
        // from the field at call time.
        this.securePrefs = () -> new SecurePrefs((PaymentMarker) paymentMarkerProvider.get());
        this.sharedPreferences = preferencesProvider;
        this.analyticsLocalRepository = provider2;
        this.remoteRepository2 = provider5;
        this.pushDeviceApi = provider36;
        this.analyticsDatabase = provider4;
        this.analyticsDao = provider3;
        this.analyticsPaymentMarker = provider6;
        this.analyticsApi = provider7;
        this.subscriptionRepositoryImpl = provider38;
        this.subscriptionPaymentMarker = provider39;
        this.billingApi = provider40;
        this.analyticsUseCase = provider46;
        this.analyticsTracker = provider47;
        this.devicePriceUseCase = provider21;
        this.userSyncManager = provider37;
        this.ioRunner = provider41;
        this.specsApi = provider42;
        this.databaseDao3 = provider45;
        this.remoteRepository = provider28;
        this.expertChatTrackingApi = provider29;
        this.ipInfoApi = provider32;
        this.socket = provider49;
        this.socketUrl = provider50;
        this.commentsSyncManager = provider48;
        this.zendeskIdentityProvider = provider52;
        this.ensureInitialCacheIsEmptyUseCase = provider54;
        this.knowledgeRepository = provider55;
        this.quizContentApi = provider56;
        this.databaseDao = provider57;
        // provider58 and provider59 are ComponentProvider fields, so they are cast to the raw
        // DependencyProvider type to fit these bindings; provider60 and provider85 below are
        // handled the same way.
        this.multitaskInitializer = (DependencyProvider) provider58;
        this.multitaskInitUseCase = (DependencyProvider) provider59;
        this.aiChatRepository = provider61;
        this.aiChatApi = provider63;
        this.aiChatMessageStore = provider65;
        this.appComponent2 = provider66;
        this.setUpInitialUrlsUseCase = provider67;
        this.loginFlowAnalyticsUseCase = provider69;
        this.executor = provider71;
        this.cameraProcessProvider = provider72;
        this.resultConverter = provider73;
        this.latexSolverApi = provider75;
        this.taskInputRepository = provider74;
        this.fileHelper = provider78;
        this.contentRepository = provider77;
        this.tagMarker = provider81;
        this.recognitionRepository = provider82;
        this.firebaseAnalytics = provider19;
        this.analyticsWorkerFactory = provider1;
        this.chatSyncWorkerFactory = provider12;
        this.installTrackWorkerFactory = provider27;
        this.ipCheckWorkerFactory = provider30;
        this.pushRegisterWorkerFactory = provider33;
        this.aiChatFeatureGate = (DependencyProvider) provider60;
        this.localSettingsLoader = (DependencyProvider) provider85;
        this.okHttpClient = provider76;
        this.purchaseHandler = provider84;
        // Bindings that none of the numbered providers builds.
        this.appScope = () -> AppScope.INSTANCE;
        // DoubleCheckProvider.of wraps a factory that builds an AdmobLoader from the application
        // context; the cast makes the lambda target the DependencyFactory type.
        this.adLoader2 = DoubleCheckProvider.of((DependencyFactory<AdLoader2>) () -> new AdmobLoader(appModule.context));
        // Not cached: each get() runs provideApiClient, building a new OkHttp builder, Retrofit
        // builder and ApiClient2, then asks that client for an MsApiClient service with the
        // arguments false and null.
        this.msApiClient = () -> provideApiClient(this).createService(false, null, MsApiClient.class);
        // userPreferences and a new AnalyticsStorage are obtained when the factory runs, not here,
        // so those bindings only need to be set before a get().
        this.branchIOAnalyticsManager = DoubleCheckProvider.of((DependencyFactory<BranchIOAnalyticsManager>) () -> new BranchIOAnalyticsManagerImpl(appModule.context, userPreferences.get(), createAnalyticsStorage()));
        // These three build a new object on every get(); loadingOverlayController wraps the
        // LoadingState taken from index 70.
        this.installReferrerFetchJob = () -> new InstallReferrerFetchJob(appModule.context);
        this.permissionStatusProvider = () -> new PermissionStatusProvider(appModule.context);
        this.loadingOverlayController = () -> new LoadingOverlayController(loadingState.get());
        // Set last, after every provider and binding, so the objects built from this component
        // receive one whose fields are all assigned.
        this.activityComponent = this;
        this.singletonComponent = new SingletonComponentImpl(this);
        this.retainedComponent = new RetainedComponent(this);
    }

    /**
     * Assembles the main API client from the OkHttp builder of createHttpClientBuilder, a
     * UserPreferencesAdapter over the preferences at index 8, the interceptor factory at index 15,
     * the base URL at index 24 and a Retrofit builder with Gson conversion. It is static and takes
     * the component as an argument so inline bindings such as msApiClient can call it.
     */
    public static ApiClient2 provideApiClient(AppComponent component) {
        OkHttpClient.Builder builder = createHttpClientBuilder();
        UserPreferences preferences = (UserPreferences) component.settingsRepositoryProvider.get();
        UserPreferencesAdapter preferencesAdapter = new UserPreferencesAdapter(preferences);
        ApiAnalyticsInterceptorFactory interceptorFactory = (ApiAnalyticsInterceptorFactory) component.apiAnalyticsInterceptorFactoryProvider.get();
        String apiUrl = (String) component.apiUrlProvider.get();
        // Fails fast with Kotlin's null-check exception when the interceptor factory or the URL is
        // null, before any Retrofit setup.
        Intrinsics.checkNotNullParameter(interceptorFactory, "apiAnalyticsInterceptorFactory");
        Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings, and each registered adapter takes over parsing for its type, so
        // these model types go through the custom deserializers.
        GsonConverterFactory converter = GsonConverterFactory.create(new GsonBuilder().setLenient().registerTypeAdapter(Data.class, new ChatDataDeserializer())
                .registerTypeAdapter(ReplyComment.class, new ReplyCommentDeserializer())
                .registerTypeAdapter(new RemoteModuleCompanionProvideApiBuilder1().getType(),
                new AutosolutionSubstepsDeserializer()).registerTypeAdapter(AuthData.class, new AuthDataDeserializer())
                .registerTypeAdapter(Data.class, new PurchaseDataDeserializer())
                .registerTypeAdapter(com.elvino.math.data.model.utils.math.MSSolve.class, new com.elvino.math.data.model.utils.tools.LatexSolveResponseDeserializer()).create());
        // Added first: Retrofit asks converter factories in the order added, and Gson's factory
        // answers every request and response body, so the factory added next serves only the
        // conversions Gson's factory leaves to others.
        retrofitBuilder.addConverterFactory(converter);
        // A plan and a Play purchase as form values of BillingApi's plain calls.
        retrofitBuilder.addConverterFactory(BillingFieldConverter.INSTANCE);
        // Retrofit rejects a base URL whose path does not end in '/', so the value at index 24
        // must keep that form.
        retrofitBuilder.baseUrl(apiUrl);
        // Both builders are handed over unbuilt, together with the adapter and the interceptor
        // factory.
        return new ApiClient2(builder, retrofitBuilder, preferencesAdapter, interceptorFactory);
    }

    /**
     * Builds a new AuthRepositoryImpl on each call from the non-null application context, the
     * AuthApi at index 35 and the remote config repository at index 20.
     */
    public static AuthRepositoryImpl provideAuthRepository(AppComponent component) {
        Context context = component.appModule.context;
        Intrinsics.checkNotNull(context);
        AuthApi authApi = (AuthApi) component.authApiProvider.get();
        FirebaseRemoteConfigRepository remoteConfigRepository = (FirebaseRemoteConfigRepository) component.remoteConfigRepositoryProvider.get();
        return new AuthRepositoryImpl(context, authApi, remoteConfigRepository);
    }

    /**
     * Combines the settings database (index 11), the main database (index 26) and the user
     * preferences (index 8) into a new SettingsStore.
     */
    public static SettingsStore provideSettingsStore(AppComponent component) {
        return new SettingsStore((SettingsDatabase) component.settingsDatabaseProvider.get(), (Database) component.databaseProvider.get(), (UserPreferences) component.settingsRepositoryProvider.get());
    }

    /**
     * Builds an ExpertProfileRepository from the chat data source (index 79), the expert profile
     * DAO taken from the main database, and the task local source (index 80); the database and its
     * DAO are each null-checked before use.
     */
    public static ExpertProfileRepository provideExpertProfileRepository(AppComponent component) {
        Object companion = ExpertProfileRepository.Companion;
        ChatDataSource chatDataSource = (ChatDataSource) component.chatDataSourceProvider.get();
        Database database = (Database) component.databaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "database");
        ExpertProfileDao expertProfileDao = database.expertProfileDao();
        Intrinsics.checkNotNull(expertProfileDao);
        TaskLocalSource taskLocalSource = (TaskLocalSource) component.taskLocalSourceProvider.get();
        return new ExpertProfileRepository(chatDataSource, expertProfileDao, taskLocalSource);
    }

    /**
     * Both the context and the returned File are null-checked, so a missing context or cache
     * directory fails here instead of in a later file operation.
     */
    public static File provideCacheDirectory(AppComponent component) {
        Context context = component.appModule.context;
        Intrinsics.checkNotNull(context);
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNull(cacheDir);
        return cacheDir;
    }

    /**
     * Builds the ticket repository in two stages: a TicketSyncer over the ticket DAO, the ticket
     * sync DAO, the TicketApi (index 51) and preferences, then the repository around that syncer.
     * The database, API and preferences providers are each asked more than once, and whether those
     * calls return the same objects depends on how those providers are wrapped.
     */
    public static TicketRepositoryImpl provideTicketRepository(AppComponent component) {
        Database database = (Database) component.databaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "database");
        TicketDao ticketDao = database.ticketDao();
        Intrinsics.checkNotNull(ticketDao);
        TicketApi syncApi = (TicketApi) component.ticketApiProvider.get();
        Database syncDatabase = (Database) component.databaseProvider.get();
        UserPreferences syncPreferences = (UserPreferences) component.settingsRepositoryProvider.get();
        Intrinsics.checkNotNullParameter(syncApi, "api");
        Intrinsics.checkNotNullParameter(syncDatabase, "database");
        Intrinsics.checkNotNullParameter(syncPreferences, "settingsRepository");
        // Built before the repository because TicketRepositoryImpl takes the syncer as its last
        // argument.
        TicketSyncer syncer = new TicketSyncer(syncDatabase.ticketDao(), syncApi, syncDatabase.ticketSyncDao(), syncPreferences);
        TicketApi api = (TicketApi) component.ticketApiProvider.get();
        CommentsDao commentsDao = (CommentsDao) component.commentsDaoProvider.get();
        UserPreferences preferences = (UserPreferences) component.settingsRepositoryProvider.get();
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(commentsDao, "commentsDao");
        Intrinsics.checkNotNullParameter(preferences, "settingsRepository");
        // The repository's ticketDao comes from the first database lookup, while the syncer's DAOs
        // come from the second.
        return new TicketRepositoryImpl(preferences, commentsDao, api, ticketDao, syncer);
    }

    /**
     * Returns a configured but unbuilt OkHttp builder; each call creates new interceptors, so
     * builders from different calls share no interceptor objects.
     */
    public static OkHttpClient.Builder createHttpClientBuilder() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass requests through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The text handed to UserAgentInterceptor is formed from a fixed app prefix, the device's
        // Build.VERSION.RELEASE and a fixed version suffix, separated by '|'.
        String userAgent = StringBuilderAppender.concat("MathMasterAndroid|Android ", Build.VERSION.RELEASE, "|1.6.3");
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(userAgent);
        // OkHttp runs application interceptors in the order added, so the user-agent interceptor
        // acts before the logging one and any logged request already carries its header.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(userAgentInterceptor).addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Call, connect and read timeouts are each 12 seconds; the call timeout bounds the whole
        // call, so a slow connect followed by a slow read still ends at 12 seconds in total.
        OkHttpClient.Builder timedBuilder = builder.callTimeout(12L, unit).connectTimeout(12L, unit).readTimeout(12L, unit);
        Intrinsics.checkNotNull(timedBuilder);
        return timedBuilder;
    }

    /**
     * Makes a new AnalyticsStorage on every call from the context, the SharedPreferences at index
     * 17 and the PaymentMarker at index 9; the branchIOAnalyticsManager factory calls it when it
     * runs.
     */
    public final AnalyticsStorage createAnalyticsStorage() {
        Context context = appModule.context;
        Intrinsics.checkNotNull(context);
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        PaymentMarker paymentMarker = (PaymentMarker) paymentMarkerProvider.get();
        Intrinsics.checkNotNullParameter(preferences, "prefs");
        Intrinsics.checkNotNullParameter(paymentMarker, "provider");
        return new AnalyticsStorage(context, preferences, paymentMarker);
    }
}
