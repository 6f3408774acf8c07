package com.elvino.math.solverin

import android.Manifest
import android.view.View
import android.webkit.WebView
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.ui.auto_solver.AutoSolverFragment
import com.elvino.math.ui.camera.CameraFragment
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Photographing a problem from MainActivity: the auto-solver's Capture tab, the CameraX stand-in
 * seeing the picture file that its setting names, latex/app on the stand-in server, the success
 * dialog and solving.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraPhotoTest {

    @After
    fun noFrame() {
        System.clearProperty(CameraKit.FRAME_PROPERTY)
    }

    /** With the camera permission granted, the app started on the auto-solver screen. */
    private fun autoSolverWithCameraPermission(): Pair<MainActivity, AutoSolverFragment> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = TestApp.start().get()
        SolverInKit.openAutoSolverScreen(activity)
        assertTrue(TestApp.until { (TestApp.screen(activity) as? AutoSolverFragment)?.view != null })
        return activity to TestApp.screen(activity) as AutoSolverFragment
    }

    @Test
    fun photographedProblemIsRecognisedConfirmedAndSolved() {
        SolverInKit.recognitionAnswers("x^2-4=0")
        CameraKit.frame("camera/problem.jpg")
        val (activity, solver) = autoSolverWithCameraPermission()

        val recognitions = CameraKit.count("latex/app")
        solver.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        // With the permission granted, the camera takes the picture as it opens.
        assertTrue(TestApp.until { SolverInKit.find<CameraFragment>(solver.childFragmentManager)?.view != null })
        CameraKit.solveInSuccessDialog(activity, "x^2-4=0")
        assertTrue(CameraKit.count("latex/app") > recognitions)
    }

    @Test
    fun aFailedCaptureToastsAndAPictureWithoutMathShowsTheFailureSheet() {
        SolverInKit.recognitionAnswers("x^2-4=0")
        System.setProperty(CameraKit.FRAME_PROPERTY, File(RuntimeEnvironment.getApplication().cacheDir, "no-such-frame.jpg").path)
        val (activity, solver) = autoSolverWithCameraPermission()
        val recognitions = CameraKit.count("latex/app")

        // No picture from the camera: nothing is sent for recognition, the user is told in a toast.
        solver.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        assertTrue(SolverInKit.untilReal { ShadowToast.getTextOfLatestToast() == "Input photo cannot be recognized!" })
        assertEquals(recognitions, CameraKit.count("latex/app"))
        assertNull(SolverInKit.find<RecognizeSuccessDialog>(activity.supportFragmentManager))

        // A photo without writing: the recognition answers an error, and the failure sheet opens.
        CameraKit.frame("camera/blank.jpg")
        val camera = SolverInKit.find<CameraFragment>(solver.childFragmentManager)!!
        camera.requireView().findViewById<View>(R.id.camera_capture).performClick()
        assertTrue(SolverInKit.untilReal { TestApp.nav(activity).currentDestination?.id == R.id.recognizeFailedDialog })
        assertTrue(CameraKit.count("latex/app") > recognitions)
        assertNull(SolverInKit.find<RecognizeSuccessDialog>(activity.supportFragmentManager))
    }
}
