/*
 * Turns an integer id into one object of the app's dependency graph. Each branch of get() either
 * builds the object directly or fetches its collaborators from appComponent through their get()
 * calls, so a single request can pull in many other ids along the way. Retrofit services get their
 * base URLs from the URL config held in the user preferences. Dev, stage and production URLs are
 * chosen by flags read there. get() keeps no state between calls, and several results receive this
 * provider itself, so they can later reach the same appComponent.
 */
package com.elvino.math

import android.app.ActivityManager
import com.elvino.math.data.Database
import com.elvino.math.data.features.common.analytics.AnalyticsDatabase
import com.elvino.math.data.features.common.analytics.ExpertChatTrackingApi
import com.elvino.math.data.features.common.settings.SettingsDatabase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.socket.client.IO
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.logging.Level
import java.util.regex.Pattern

/** Builds the dependency bound to [id] from the graph held by [appComponent]. */
class ComponentProvider(
    @JvmField val appComponent: AppComponent,
    @JvmField val id: Int
) : DependencyFactory<Any?> {
    /**
     * Returns a newly built object for most ids, or a value looked up from a collaborator, such as
     * a DAO, the shared preferences or Firebase.analytics. Callers must cast the result, since the
     * declared type is Any?.
     */
    override fun get(): Any? {
        // Valid ids run from 0 to 85 without gaps. Any other value reaches the else branch, which
        // throws an AssertionError whose message is the id.
        when (id) {
            0 -> {
                // The keys are fully qualified worker class names written as plain strings. The
                // compiler does not check them, so renaming or moving a worker class means editing
                // its string here too.
                val workerFactories = mapOf(
                    "com.elvino.math.data.features.common.analytics.AnalyticsWorker" to appComponent.analyticsWorkerFactory,
                    "com.elvino.math.data.features.main.chat.remote.ChatSyncWorker" to appComponent.chatSyncWorkerFactory,
                    "com.elvino.math.data.features.common.analytics.InstallTrackWorker" to appComponent.installTrackWorkerFactory,
                    "com.elvino.math.data.features.utils.ip.IpCheckWorker" to appComponent.ipCheckWorkerFactory,
                    "com.elvino.math.data.features.utils.push.PushRegisterWorker" to appComponent.pushRegisterWorkerFactory
                )
                return AppWorkerFactory(workerFactories)
            }

            // Five cases pass this provider to AssistedWorkerFactory with a distinct index: 0
            // here, then 1, 2, 3 and 4 in the later cases. A new case of this kind needs an index
            // not already taken.
            1 -> return AssistedWorkerFactory(this, 0)

            // The repository wraps the analytics DAO, which case 3 reads off the analytics
            // database instance obtained from appComponent.
            2 -> return AnalyticsLocalRepository(appComponent.analyticsDao.get())
            3 -> return appComponent.analyticsDatabase.get().analyticsDao()
            4 -> {
                // The analytics, settings and math databases are built the same way, with the file
                // names ".anal.bd", ".settings.bd" and ".math.bd".
                val databaseBuilder = ComposeFunctions.databaseBuilder(
                    appComponent.appModule.context,
                    AnalyticsDatabase::class.java,
                    ".anal.bd"
                )
                // The same three flags are set for all three databases. Only the settings database
                // also sets an open-helper factory.
                databaseBuilder.setAllowMainThreadQueries = true
                databaseBuilder.exportSchema = false
                databaseBuilder.setEnableMultiInstanceInvalidation = true
                // The cast with `as` throws ClassCastException if build returns anything other
                // than an AnalyticsDatabase.
                return databaseBuilder.build() as AnalyticsDatabase
            }

            5 -> return NetworkAvailabilityChecker(
                appComponent.appModule.context,
                appComponent.analyticsPaymentMarker.get(),
                appComponent.analyticsApi.get()
            )

            // The three cipher cases differ only in their two constructor arguments. The literal
            // key string is passed unchanged, and the second argument is 0 here and 1 in the other
            // two cases.
            6 -> return AesStringCipher("SGlRVFhqbVVtaUFoWmx3Zw==", 0)
            7 -> {
                val clientBuilder = AppComponent.createHttpClientBuilder()
                val settings = appComponent.userPreferences.get()
                val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
                // The dev flag picks the base URL. For example, when getUseDevApi2() is true,
                // devAnalyticsUrl is used, and otherwise prodAnalyticsUrl. Retrofit's baseUrl
                // throws IllegalArgumentException if the chosen URL's path does not end in "/".
                val useDevApi = settings.getUseDevApi2()
                val urlsConfig = settings.getUrlsConfig2()
                retrofitBuilder.baseUrl(
                    if (useDevApi) urlsConfig.devAnalyticsUrl else urlsConfig.prodAnalyticsUrl
                )
                retrofitBuilder.client(clientBuilder.build())
                return retrofitBuilder.build().create(AnalyticsApi::class.java)
            }

            8 -> return UserPreferences(
                appComponent.securePrefs.get(),
                appComponent.settingsDao.get()
            )

            // Same cipher type as case 6, with a different key literal and a second argument of 1.
            9 -> return AesStringCipher("OHRDeUkzNXpKclpxYmpRQkR0eHg5UEdsdVRZTTB2a08=", 1)
            10 -> return appComponent.settingsDatabase.get().settingsDao()
            11 -> {
                val databaseBuilder2 = ComposeFunctions.databaseBuilder(
                    appComponent.appModule.context,
                    SettingsDatabase::class.java,
                    ".settings.bd"
                )
                databaseBuilder2.setAllowMainThreadQueries = true
                databaseBuilder2.exportSchema = false
                databaseBuilder2.setEnableMultiInstanceInvalidation = true
                // Only the settings database gets this open-helper factory. The argument 5 is
                // passed as given.
                databaseBuilder2.openHelperFactory = DatabaseCallbackFactory(5)
                return databaseBuilder2.build() as SettingsDatabase
            }

            12 -> return AssistedWorkerFactory(this, 1)

            13 -> return ChatRepositoryImpl(
                appComponent.chatApi.get(),
                appComponent.commentsDao.get()
            )

            // The API client is requested again through AppComponent.provideApiClient on every
            // call, not through a provider's get(). The boolean and the EnabledState differ per
            // service; compare cases 35 and 40.
            14 -> return AppComponent.provideApiClient(appComponent)
                .createService(true, EnabledState(false, "ChatApi"), ChatApi::class.java)

            15 -> return ApiAnalyticsInterceptorFactory(this)
            // createAnalyticsStorage() is called as a method rather than through a provider. Cases
            // 23, 43 and 44 do the same.
            16 -> return AnalyticsSink(
                appComponent.appModule.context,
                appComponent.sharedPreferences.get(),
                appComponent.analyticsPaymentMarker.get(),
                appComponent.createAnalyticsStorage(),
                appComponent.analyticsLocalRepository.get(),
                appComponent.userPreferences.get(),
                appComponent.remoteRepository2.get(),
                appComponent.devicePriceUseCase.get(),
                appComponent.appScope.get(),
                appComponent.branchIOAnalyticsManager.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )

            // Mode 0 is Context.MODE_PRIVATE, so the ".anal.cfg" preferences file is readable only
            // by this app.
            17 -> return appComponent.appModule.context.getSharedPreferences(".anal.cfg", 0)
            18 -> return FirebaseAnalyticsHelper(
                appComponent.firebaseAnalytics.get(),
                appComponent.userPreferences.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )

            19 -> return Firebase.analytics
            20 -> return AIChatConfigProvider()
            21 -> return DevicePriceTestResolver(
                appComponent.userPreferences.get(),
                appComponent.appScope.get()
            )

            // "activity" is the name behind Context.ACTIVITY_SERVICE. The non-null cast throws if
            // getSystemService returns null or an object of another type.
            22 -> return DeviceMemoryInfo(appComponent.appModule.context.getSystemService("activity") as ActivityManager)
            23 -> return StorageViewModel(
                appComponent.appModule.context,
                appComponent.userPreferences.get(),
                appComponent.createAnalyticsStorage()
            )

            24 -> {
                // apiUrl is a stage URL with "api/" appended when one is set. Otherwise it is the
                // dev or production API URL, chosen by the dev flag.
                var apiUrl: String? = null
                val settings = appComponent.userPreferences.get()
                if (settings.getStageUrl2() != null) {
                    // getStageUrl2() is read a second time here and checked again. If this second
                    // read yields null, apiUrl stays null.
                    val stageUrl2: String? = settings.getStageUrl2()
                    if (stageUrl2 != null) {
                        apiUrl = stageUrl2 + (if (stageUrl2.endsWith(
                                "/",
                                false
                            )
                        ) "api/" else "/api/")
                    }
                } else {
                    apiUrl = if (settings.getUseDevApi2()) settings.getUrlsConfig2()
                        .devApiUrl else settings.getUrlsConfig2().prodApiUrl
                }
                // The computed URL, which may be null, is passed with the production API URL as
                // the second argument to ErrorLogger.stringOrDefault.
                return ErrorLogger.stringOrDefault(
                    apiUrl,
                    settings.getUrlsConfig2().prodApiUrl
                )
            }

            25 -> return appComponent.database.get().commentsDao()
            26 -> {
                val databaseBuilder3 = ComposeFunctions.databaseBuilder(
                    appComponent.appModule.context,
                    Database::class.java,
                    ".math.bd"
                )
                databaseBuilder3.setAllowMainThreadQueries = true
                databaseBuilder3.exportSchema = false
                databaseBuilder3.setEnableMultiInstanceInvalidation = true
                return databaseBuilder3.build() as Database
            }

            27 -> return AssistedWorkerFactory(this, 2)

            28 -> return ExpertChatTracker(appComponent.expertChatTrackingApi.get())
            29 -> {
                val clientBuilder = AppComponent.createHttpClientBuilder()
                // The preferences object is fetched twice: once for the interceptor and once here
                // for reading the tracking URL.
                val authInterceptor = AuthInterceptor(appComponent.userPreferences.get())
                val settings = appComponent.userPreferences.get()
                val retrofitBuilder = Retrofit.Builder()
                // Retrofit consults converter factories in the order they are added. Here scalars
                // handles String and primitive bodies first, and Gson handles every other type.
                retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                // The auth interceptor is added only to this tracking client. The other clients in
                // this file are built from the shared builder without it.
                retrofitBuilder.client(clientBuilder.addInterceptor(authInterceptor).build())
                retrofitBuilder.baseUrl(settings.getUrlsConfig2().trackingUrl)
                return retrofitBuilder.build().create(ExpertChatTrackingApi::class.java)
            }

            30 -> return AssistedWorkerFactory(this, 3)
            31 -> return IpInfoSource(appComponent.ipInfoApi.get())
            32 -> {
                val clientBuilder = AppComponent.createHttpClientBuilder()
                val retrofitBuilder = Retrofit.Builder()
                // Scalars is the only converter here, so IpInfoApi methods can only use String,
                // primitive or boxed primitive request and response types.
                retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
                retrofitBuilder.client(clientBuilder.build())
                retrofitBuilder.baseUrl(appComponent.userPreferences.get().getUrlsConfig2().ipInfoUrl)
                return retrofitBuilder.build().create(IpInfoApi::class.java)
            }

            33 -> return AssistedWorkerFactory(this, 4)
            34 -> return AuthRepositoryImpl(
                appComponent.appModule.context,
                appComponent.authApi.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )

            35 -> return AppComponent.provideApiClient(
                appComponent
            ).createService(
                false,
                EnabledState(true, "AuthApi"),
                AuthApi::class.java
            )

            36 -> {
                val clientBuilder = AppComponent.createHttpClientBuilder()
                val settings = appComponent.userPreferences.get()
                val retrofitBuilder = Retrofit.Builder()
                // A default Gson keeps HTML escaping on, unlike the analytics client in case 7, so
                // <, > and & are sent as unicode escapes.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
                retrofitBuilder.baseUrl(settings.getUrlsConfig2().pushApiUrl)
                retrofitBuilder.client(clientBuilder.build())
                return retrofitBuilder.build().create(PushDeviceApi::class.java)
            }

            // The ioRunner collaborator is the object built by case 41, which itself depends on
            // the SpecsApi from case 42.
            37 -> return UserSyncManager(
                appComponent.appModule.context,
                appComponent.authRepository.get(),
                appComponent.subscriptionRepositoryImpl.get(),
                appComponent.ioRunner.get(),
                appComponent.userPreferences.get()
            )

            38 -> return SubscriptionRepositoryImpl(
                appComponent.subscriptionPaymentMarker.get(),
                appComponent.billingApi.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )

            39 -> return AesStringCipher("U2JlcnJ0NTR5NUJXUlRHcmVnMTM0dHJmNGVIRXVPNTc=", 1)
            // Same factory path as cases 14 and 35, with its own boolean, EnabledState and service
            // interface.
            40 -> return AppComponent.provideApiClient(
                appComponent
            ).createService(
                true,
                EnabledState(true, "PurchaseApi"),
                BillingApi::class.java
            )

            41 -> return IoRunner(
                appComponent.appModule.context,
                appComponent.specsApi.get()
            )

            42 -> {
                val clientBuilder = AppComponent.createHttpClientBuilder()
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
                retrofitBuilder.client(clientBuilder.build())
                retrofitBuilder.baseUrl(appComponent.userPreferences.get().getUrlsConfig2().specsUrl)
                return retrofitBuilder.build().create(SpecsApi::class.java)
            }

            43 -> return DeviceStatsTracker(
                appComponent.appModule.context,
                appComponent.userPreferences.get(),
                appComponent.createAnalyticsStorage()
            )

            // BillingDataSync2 is built inline, not fetched through a provider. Each
            // PlayBillingManager made here therefore receives its own BillingDataSync2 instance.
            44 -> return PlayBillingManager(
                appComponent.appModule.context,
                appComponent.userPreferences.get(),
                appComponent.subscriptionRepositoryImpl.get(),
                appComponent.databaseDao3.get(),
                appComponent.analyticsManager.get(),
                appComponent.analyticsUseCase.get(),
                appComponent.analyticsTracker.get(),
                appComponent.firebaseRemoteConfigRepository.get(),
                appComponent.remoteRepository.get(),
                BillingDataSync2(
                    appComponent.appModule.context,
                    appComponent.createAnalyticsStorage(),
                    appComponent.pushDeviceApi.get()
                )
            )

            45 -> return appComponent.database.get().chatDao()
            46 -> return SubscriptionFunnelTracker(
                appComponent.analyticsManager.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )

            47 -> return EventSink(
                appComponent.analyticsManager.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )

            // The socket is wrapped in a new SocketEventEmitter on every call, while the socket
            // itself comes from the socket provider. The ticket repository is obtained through the
            // static AppComponent.provideTicketRepository helper.
            48 -> return CommentsSyncManager(
                SocketEventEmitter(appComponent.socket.get()),
                appComponent.userPreferences.get(),
                appComponent.commentsDao.get(),
                appComponent.chatRepository2.get(),
                appComponent.userSyncManager.get(),
                AppComponent.provideTicketRepository(appComponent),
                appComponent.appModule.context,
            )

            49 -> {
                // Socket.IO client for the configured socket URL; a cached manager is reused when multiplexing
                val socketUrl: String = appComponent.socketUrl.get()
                // These options are read by IO.socket when it creates or reuses a manager.
                // Changing them affects only sockets created after the change.
                val socketOptions = IO.Options()
                socketOptions.path = "/socket.io/"
                socketOptions.forceNew = false
                socketOptions.multiplex = true
                socketOptions.query = null
                // Only the websocket transport is listed, so the client never falls back to HTTP
                // long-polling.
                socketOptions.transports = arrayOf<String>("websocket")
                socketOptions.upgrade = true
                // With Int.MAX_VALUE attempts, reconnection is effectively unbounded.
                socketOptions.reconnectionAttempts = Int.MAX_VALUE
                // IO.socket normalises the URL (scheme http/https/ws/wss, default ports 80/443),
                // reuses a cached Manager per scheme://host:port when multiplexing unless that
                // manager already has a socket for this namespace, fills the options' query from the
                // URL, and returns the namespace's Socket (one per namespace and manager).
                return IO.socket(socketUrl, socketOptions)
            }

            50 -> {
                val settings = appComponent.userPreferences.get()
                // Either a stage URL or the dev flag selects the dev socket URL, but the stage
                // URL's own value is not used here. For example, with a stage URL set and the dev
                // flag false, devSocketUrl is still chosen.
                return ErrorLogger.stringOrDefault(
                    if (settings.getStageUrl2() != null || settings.getUseDevApi2()) settings.getUrlsConfig2()
                        .devSocketUrl else settings.getUrlsConfig2().prodSocketUrl,
                    settings.getUrlsConfig2().prodSocketUrl
                )
            }

            // Several cases feed the result of AppComponent.provideApiClient into a ServiceModule
            // method, including 56, 63, 75 and 79.
            51 -> return ServiceModule.provideChatApi(AppComponent.provideApiClient(appComponent))
            52 -> return ServiceModule.provideSettingsRepository(
                appComponent.appModule.context,
                appComponent.userPreferences.get()
            )

            53 -> return AppDataProvider(appComponent.appModule.context)
            54 -> return EnsureInitialCacheIsEmptyUseCase(
                appComponent.appModule.context,
                AppComponent.provideSettingsStore(appComponent)
            )

            55 -> return KnowledgeRepository(
                appComponent.quizContentApi.get(),
                appComponent.databaseDao.get()
            )

            // This preferences object comes from the API client. It is a separate object from the
            // UserPreferences built in case 8.
            56 -> return ServiceModule.provideUserPreferences(AppComponent.provideApiClient(appComponent))
            57 -> return ServiceModule.provideHistoryDao(appComponent.database.get())
            58 -> return MultitaskInitializer(
                appComponent.userPreferences.get(),
                AppComponent.provideAuthRepository(appComponent),
                appComponent.multitaskInitUseCase.get()
            )

            59 -> return MultitaskInitUseCase(
                appComponent.userPreferences.get(),
                AppComponent.provideTicketRepository(appComponent),
                appComponent.authRepository.get(),
                appComponent.chatRepository2.get()
            )

            60 -> return AIChatFeatureGate(
                appComponent.userPreferences.get(),
                appComponent.aiChatRepository.get()
            )

            61 -> return AIChatRepository(
                appComponent.aiChatApi.get(),
                appComponent.aiChatMessageStore.get(),
                appComponent.firebaseRemoteConfigRepository.get(),
                appComponent.userPreferences.get(),
                AIChatTimeProvider(),
                appComponent.appComponent2.get()
            )

            62 -> return SseStreamClient(
                appComponent.okHttpClient.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )
            63 -> return ServiceModule.provideSubscriptionState(AppComponent.provideApiClient(appComponent))
            64 -> return DispatcherProvider.create()
            65 -> return ServiceModule.provideSettingsDao(appComponent.database.get())
            // AppComponent2 receives this provider, so it can reach the same appComponent. Case 61
            // obtains it back through appComponent.appComponent2.
            66 -> return AppComponent2(this)
            67 -> return SetUpInitialUrlsUseCase(
                LazyProvider2.of(appComponent.firebaseRemoteConfigRepository),
                appComponent.userPreferences.get()
            )

            68 -> return ChatNavigator()
            69 -> return ServiceModule.provideEventLogger(appComponent.analyticsManager.get())
            70 -> return LoadingState()
            71 -> return ServiceModule.provideMainExecutor(appComponent.appModule.context)
            72 -> return ServiceModule.provideCameraProviderFuture(
                appComponent.contextModule,
                appComponent.appModule.context
            )

            73 -> return ServiceModule.provideBootstrapState(appComponent.contextModule)
            74 -> return ServiceModule.provideChatRepository(
                appComponent.latexSolverApi.get(),
                appComponent.msApiClient.get()
            )

            75 -> return ServiceModule.provideMathApiClient(
                AppComponent.provideApiClient(
                    appComponent
                )
            )

            // Each call starts from a fresh builder from AppComponent.createHttpClientBuilder(),
            // so clients made here share no builder state with the Retrofit clients above.
            76 -> return HttpClientFactory.create(AppComponent.createHttpClientBuilder())
            77 -> return ImageFileStore(AppComponent.provideCacheDirectory(appComponent))
            78 -> return FileUriProvider(appComponent.appModule.context)
            79 -> return ServiceModule.provideChatDataSource(
                AppComponent.provideApiClient(
                    appComponent
                )
            )

            // TaskLocalSource, like AppComponent2 and the worker factories, is given this provider
            // rather than resolved dependencies.
            80 -> return TaskLocalSource(this)
            81 -> return ServiceModule.provideFileRepository(
                appComponent.appModule.context,
                appComponent.fileHelper.get()
            )

            82 -> return ServiceModule.provideAdConfigController(
                appComponent.firebaseRemoteConfigRepository.get(),
                appComponent.adLoader2.get()
            )

            83 -> return ServiceModule.provideAnalyticsTracker(
                appComponent.appModule.context,
                appComponent.analyticsManager.get()
            )

            84 -> return ServiceModule.provideSessionRepository(
                appComponent.appModule.context,
                appComponent.userPreferences.get(),
                appComponent.subscriptionRepositoryImpl.get()
            )

            // Both the user preferences and the remote config repository are fetched at
            // construction time and passed to the loader.
            85 -> return LocalSettingsLoader(
                appComponent.userPreferences.get(),
                appComponent.firebaseRemoteConfigRepository.get()
            )

            else -> throw AssertionError(this.id)
        }
    }
}
