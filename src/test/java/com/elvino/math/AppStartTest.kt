package com.elvino.math

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.ui.onboarding.StartOnboardingFragment
import com.elvino.math.ui.splash.SplashFragment
import com.elvino.math.ui.splash.SplashFragmentVM
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would, from Application and MainActivity: the graph is built by the
 * application, injects the activity, and the navigation host opens the splash screen with the
 * view model that the graph builds for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startInjectsTheActivityAndOpensTheSplashWithItsViewModel() {
        TestServer.server
        TestHost.bindRoomInvalidationService()
        // The start-up's own URL step (Remote Config's published addresses, this run's server) comes
        // first: the activity's clients read the stored addresses when they are built.
        val settings = ((RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent).userPreferences.get()
        TestApp.until(30) { settings.urlsConfig.prodApiUrl == TestServer.API_URL }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val activity = controller.get()

        assertNotNull(activity.chatNavigator)
        assertNotNull(activity.loadingOverlayController)
        assertTrue(activity.branchIOAnalyticsManager.get() is BranchIOAnalyticsManagerImpl)
        assertEquals(R.id.splashFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        val splash: Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        assertTrue(splash is SplashFragment)
        val viewModel = ViewModelProvider(splash)[SplashFragmentVM::class.java]
        assertNotNull(viewModel)

        // A fresh install: the splash routes to the onboarding intro.
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // The start-up's work runs on its own threads too: waited for on the looper's clock and in real time.
        TestApp.until(30) { navController.currentDestination?.id != R.id.splashFragment }
        assertEquals(R.id.startOnboardingFragment, navController.currentDestination?.id)
        val intro: Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        assertTrue(intro is StartOnboardingFragment)
        assertNotNull((intro as StartOnboardingFragment).viewModel)
        val view = intro.requireView()
        assertEquals(activity.getString(R.string.onboarding_intro_title), view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.onboarding_intro_text), view.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(activity.getString(R.string.action_continue), view.findViewById<TextView>(R.id.action_button).text.toString())

        // What the first screen shows: its texts, and the screen as target/screens/start.png.
        controller.resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("First screen: " + activity.resources.getResourceEntryName(R.id.startOnboardingFragment))
        texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
