package com.elvino.math.mainnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.ui.main_activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity as TestApp.start() does, but lets the navigation reach screens whose
 * fragment classes may not be in the build (tickets, knowledge, profile, AI, auto-solver, camera,
 * chat): a destination whose class is not in this build is shown as an empty fragment, so the
 * NavController's destination is what a test checks there.
 */
object MainNavApp {
    /**
     * Runs the application's start-up to its end (settings loaded, server addresses stored from
     * Remote Config, as a returning user's app has them), then [prepare] puts the app in a state,
     * then MainActivity starts.
     */
    fun start(prepare: () -> Unit = {}): ActivityController<MainActivity> {
        TestApp.graph()
        TestApp.until { TestApp.settings().getUrlsConfig2().prodApiUrl == TestServer.API_URL }
        prepare()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = AbsentScreens
        controller.create().start().resume().visible()
        val nav = TestApp.nav(controller.get())
        TestApp.until { nav.currentDestination?.id != R.id.splashFragment }
        return controller
    }

    /** The destination's own fragment, or an empty one when its class is not in this build. */
    object AbsentScreens : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                Class.forName(className, false, classLoader)
                super.instantiate(classLoader, className)
            } catch (e: ClassNotFoundException) {
                Fragment()
            }
    }
}
