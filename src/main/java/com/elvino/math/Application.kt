/*
 * Hands WorkManager a worker factory from the generated component and, on creation, runs a startup
 * action if the current process is named after the package.
 */
package com.elvino.math

import android.app.ActivityManager
import android.os.Process
import androidx.work.Configuration

class Application : MultiDexHiltApplication(), ComponentOwner {

    lateinit var sessionManager: Provider2
    lateinit var configStore: AppStartupInitializer
    lateinit var appScope: AppScopeHolder

    /** WorkManager builds the app's workers through the graph's factory (provider 0). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory((generatedComponent() as AppComponent).provider0.get() as AppWorkerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        // Created in every process, but invoked only after the check below.
        val startupAction: StartupAction = BindingFactory(this, 12)
        val activityManager = getSystemService("activity") as ActivityManager
        val processes = activityManager.runningAppProcesses
        // A null process list skips the startup action entirely.
        if (processes != null) {
            // Run the startup action only in the app's main process
            val current = processes.firstOrNull { it.pid == Process.myPid() }
            // Only an exact match with packageName counts, so suffixed process names fail.
            if (current != null && current.processName == packageName) {
                startupAction.invoke()
            }
        }
    }

}
