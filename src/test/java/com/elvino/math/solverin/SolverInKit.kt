package com.elvino.math.solverin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elvino.math.TestServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Test-side helpers of the solver-input tests: the stand-in server's admin calls, pictures, touches. */
object SolverInKit {
    /** POSTs [json] to an admin route of the stand-in server and gives the reply body. */
    fun admin(route: String, json: String = "{}"): String {
        ensureServer()
        val connection = URL(TestServer.API_URL + route).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /**
     * The stand-in server listens on the app's port: TestServer starts it once a JVM, and keeps one
     * that another test JVM started; when that one has gone away since, it is started again here.
     */
    fun ensureServer() {
        TestServer.server
        val listening = runCatching { java.net.Socket("127.0.0.1", TestServer.HTTP_PORT).close() }.isSuccess
        if (!listening) {
            val server = com.elvino.stub.server.StubServer.start(TestServer.HTTP_PORT, TestServer.SOCKET_PORT)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
    }

    /** The LaTeX the stand-in recognition answers for a picture with writing on it (null: none set). */
    fun recognitionAnswers(latex: String?) {
        admin("admin/latex", if (latex == null) "{\"latex\":null}" else "{\"latex\":\"${latex.replace("\\", "\\\\")}\"}")
    }

    /** The request paths the server has seen. */
    fun requests(): String = admin("admin/requests")

    /** A JPEG photo of a handwritten-looking problem on paper, as the stand-in camera's frame. */
    fun writeFrame(dir: File, text: String): File {
        val bitmap = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 96f; isAntiAlias = true; strokeWidth = 6f }
        canvas.drawText(text, 40f, 200f, paint)
        canvas.drawLine(40f, 240f, 600f, 240f, paint)
        val file = File(dir, "frame.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** A finger stroke across [view] through the given points (view coordinates). */
    fun stroke(view: View, vararg points: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        fun event(action: Int, p: Pair<Float, Float>) =
            MotionEvent.obtain(time, time, action, p.first, p.second, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        event(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { event(MotionEvent.ACTION_MOVE, it) }
        event(MotionEvent.ACTION_UP, points.last())
    }

    /** The first fragment of type [T] under [manager], searching child managers too. */
    inline fun <reified T : Fragment> find(manager: FragmentManager): T? = T::class.java.cast(find(manager, T::class.java))

    fun find(manager: FragmentManager, type: Class<out Fragment>): Fragment? {
        manager.fragments.forEach { fragment ->
            if (type.isInstance(fragment)) return fragment
            if (fragment.isAdded) find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** A finger press and release at the middle of [view]. */
    fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0)
                .also { view.dispatchTouchEvent(it); it.recycle() }
        }
    }

    /** The key of [keyboard]'s pages that types [latex]. */
    fun key(keyboard: com.elvino.math.ui.components.keyboard.MainKeyboardView, latex: String): View =
        keyboard.keyboardPages.pages.flatMap { page -> descendants(page) }
            .first { it is com.elvino.math.BaseMathKeyView<*> && it.latexValue == latex }

    private fun descendants(view: View): List<View> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + descendants(view.getChildAt(it)) }
        else emptyList()

    /** TestApp.until, under the name this kit's tests call. */
    fun untilReal(seconds: Int = 30, done: () -> Boolean): Boolean = com.elvino.math.TestApp.until(seconds, done)

    /** Opens the typed input once its view exists: the screen and its keyboard. */
    fun openInput(activity: com.elvino.math.ui.main_activity.MainActivity):
        Pair<com.elvino.math.ui.input.InputFragment, com.elvino.math.ui.components.keyboard.MainKeyboardView> {
        com.elvino.math.TestApp.nav(activity).navigate(com.elvino.math.R.id.openInput)
        org.junit.Assert.assertTrue(untilReal { (com.elvino.math.TestApp.screen(activity) as? com.elvino.math.ui.input.InputFragment)?.view != null })
        val input = com.elvino.math.TestApp.screen(activity) as com.elvino.math.ui.input.InputFragment
        return input to input.requireView().findViewById(com.elvino.math.R.id.input_field)
    }

    /** Opens the auto-solver, where the bottom bar's openAutoSolver leads. */
    fun openAutoSolverScreen(activity: com.elvino.math.ui.main_activity.MainActivity) {
        val nav = com.elvino.math.TestApp.nav(activity)
        nav.navigate(com.elvino.math.R.id.openAutoSolver)
        untilReal { nav.currentDestination?.id == com.elvino.math.R.id.autoSolverFragment }
    }
}

/** Test-side helpers of the camera and crop tests. */
object CameraKit {
    /** The CameraX stand-in's setting that names the picture file its camera sees. */
    const val FRAME_PROPERTY = "androidx.camera.standin.frame"

    /** Copies the test resource [resource] to a file and names it as the stand-in camera's frame. */
    fun frame(resource: String): File {
        val dir = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "frames").apply { mkdirs() }
        val file = File(dir, resource.substringAfterLast('/'))
        CameraKit::class.java.classLoader!!.getResourceAsStream(resource)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        System.setProperty(FRAME_PROPERTY, file.path)
        return file
    }

    /** How many requests for [path] the stand-in server has seen (in this JVM's server). */
    fun count(path: String): Int = Regex(Regex.escape(path)).findAll(SolverInKit.requests()).count()

    /** Solve in the success dialog (showing [latex]) sends the LaTeX on to the solver service. */
    fun solveInSuccessDialog(activity: com.elvino.math.ui.main_activity.MainActivity, latex: String) {
        var dialog: com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog? = null
        org.junit.Assert.assertTrue("success dialog", SolverInKit.untilReal {
            dialog = SolverInKit.find(activity.supportFragmentManager)
            dialog?.view != null
        })
        val shown = org.robolectric.Shadows.shadowOf(dialog!!.requireView()
            .findViewById<android.webkit.WebView>(com.elvino.math.R.id.math_view)).lastLoadDataWithBaseURL
        org.junit.Assert.assertTrue(shown.data, shown.data.contains(latex))
        val solvesBefore = count("v1/solvelatex")
        dialog!!.requireView().findViewById<View>(com.elvino.math.R.id.btn_solve).performClick()
        org.junit.Assert.assertTrue("solve requested", SolverInKit.untilReal { count("v1/solvelatex") > solvesBefore })
        org.junit.Assert.assertTrue(SolverInKit.untilReal { dialog!!.isRemoving || !dialog!!.isAdded })
    }
}

