/*
 * Provides an Application base that installs MultiDex support while the base context is attached.
 * On the first onCreate it fills the app's fields from its generated component. Installation is
 * skipped when the VM already supports multidex or when no ApplicationInfo can be read; any other
 * failure is rethrown as a RuntimeException. The component manager is created at construction, so
 * onCreate can reach it before the superclass onCreate runs.
 */
package com.elvino.math;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;

public abstract class MultiDexHiltApplication extends android.app.Application implements GeneratedComponentOwner {
    public final FragmentComponentManager componentManager = new FragmentComponentManager(new MultiKindDelegate(this, 22));

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void attachBaseContext(Context base) {
        installMultiDex(base);
    }

    public final void installMultiDex(Context base) {
        // The base context is attached first, so getApplicationInfo below has a context to read
        // from.
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        String message;
        if (MultiDexSupport.vmHasMultidexSupport) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    // A RuntimeException here is logged and treated as having no ApplicationInfo,
                    // which returns early with no patching and no final log line.
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Patching takes the APK path from sourceDir and the app data directory from
                // dataDir.
                MultiDexSupport.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // The failure is logged with its stack trace, then rethrown with only the original
                // message text.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public void onCreate() {
        // The injected flag makes field setup run once; dependencies passed through
        // LazyProvider2.lazy are wrapped, while the ones passed with get() are obtained right
        // away.
        if (!injected) {
            injected = true;
            AppComponent appComponent = (AppComponent)((KeyMarker)generatedComponent());
            Application app = (Application)this;
            app.sessionManager = LazyProvider2.lazy(appComponent.appScope);
            Context context = appComponent.appModule.applicationContext;
            // The application context from the app module must be non-null before the initializer
            // receives it.
            SharedHelpers.requireNotNull(context);
            app.configStore = new AppStartupInitializer(context, LazyProvider2.lazy(appComponent.userSyncManager), LazyProvider2.lazy(appComponent.installReferrerFetchJob), LazyProvider2.lazy(appComponent.billingManager), LazyProvider2.lazy(appComponent.commentsSyncManager), LazyProvider2.lazy(appComponent.zendeskIdentityProvider), LazyProvider2.lazy(appComponent.branchIOAnalyticsManager), LazyProvider2.lazy(appComponent.analyticsManager), LazyProvider2.lazy(appComponent.permissionStatusProvider), (UserPreferences)appComponent.userPreferences.get(), (EnsureInitialCacheIsEmptyUseCase)appComponent.ensureInitialCacheIsEmptyUseCase.get(), LazyProvider2.lazy(appComponent.knowledgeRepository), LazyProvider2.lazy(appComponent.multitaskInitializer), LazyProvider2.lazy(appComponent.aiChatFeatureGate), (SetUpInitialUrlsUseCase)appComponent.setUpInitialUrlsUseCase.get());
            app.appScope = (AppScope)appComponent.appScope.get();
        }
        // Injection runs before super.onCreate(), so the fields are already set when the
        // superclass onCreate runs.
        super.onCreate();
    }
}
