/*
 * Robolectric tests that drive MainActivity's crop dialog through navigation and then watch its
 * CropImageView and its view model. openCrop navigates with the picture's Uri and waits for the
 * dialog's view. overlaysShown reads the overlay children. cropped collects the view model's
 * croppedImage flow only while one action runs. CameraKit.frame sets a JVM-wide system property
 * naming the picture, and noFrame clears it after each test. The last test skips the dialog: it
 * registers CropResultContract itself and answers the started activity by hand with three result
 * and data combinations.
 */
package com.elvino.math.solverin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.elvino.math.CropDialogFragment
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.utils.storage.CropResultContract
import com.elvino.math.ui.main_activity.MainActivity
import com.theartofdev.edmodo.cropper.CropOverlayView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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

/**
 * Cropping a picture from MainActivity: the crop dialog suggests the box around the writing (ML Kit
 * where it runs, else the ink around the border's tone), Crop cuts the picture to it; the uCrop path
 * through CropResultContract.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropTest {

    @After
    fun noFrame() {
        // CameraKit.frame sets this property with System.setProperty for the whole JVM. Without
        // clearing it here, a later test in the same JVM would still see the previous test's
        // picture.
        System.clearProperty(CameraKit.FRAME_PROPERTY)
    }

    private fun openCrop(activity: MainActivity, uri: Uri): CropDialogFragment {
        // The Uri is passed as a string under INPUT_URI, the argument key the dialog is opened
        // with.
        TestApp.nav(activity).navigate(R.id.cropDialogFragment, bundleOf(CropDialogFragment.INPUT_URI to uri.toString()))
        var crop: CropDialogFragment? = null
        // The poll reassigns crop on every pass, so the value it returns is the one whose view was
        // seen non-null. find also searches child managers. If the view never appears within
        // untilReal's default 30 seconds, the assertion fails before the !! is reached.
        assertTrue(SolverInKit.untilReal { crop = SolverInKit.find(activity.supportFragmentManager); crop?.view != null })
        return crop!!
    }

    private fun overlaysShown(crop: CropDialogFragment): Boolean {
        val view = crop.binding.cropImageView
        // Only direct children of the CropImageView are checked. all on an empty list is true, so
        // a view with no overlay children also counts as shown.
        return (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<CropOverlayView>()
            .all { it.visibility == View.VISIBLE }
    }

    /** Crop's pictures from [crop]'s view model while [action] runs. */
    private fun cropped(crop: CropDialogFragment, action: () -> Unit): List<Bitmap> {
        val seen = mutableListOf<Bitmap>()
        // Dispatchers.Unconfined runs the collector at once on the calling thread, so the
        // subscription is already in place when action runs. Pictures emitted during the action
        // are therefore not missed.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { crop.viewModel.croppedImage.collect { seen += it } }
        action()
        // Waits at most two seconds for a first picture and then returns whatever arrived. The
        // list is empty if nothing came, which the unreadable-picture test depends on.
        TestApp.until(2) { seen.isNotEmpty() }
        // Cancelling stops the collector, so seen no longer changes after it is returned.
        scope.cancel()
        return seen
    }

    @Test
    fun cropSuggestsTheBoxAroundTheWritingAndCutsThePictureToIt() {
        val picture = CameraKit.frame("camera/problem.jpg")
        val activity = TestApp.start().get()
        val crop = openCrop(activity, Uri.fromFile(picture))
        val view = crop.binding.cropImageView
        val width = activity.resources.displayMetrics.widthPixels
        // The picture is shown scaled to the display's width; the box holds the writing, not the margins.
        assertTrue(SolverInKit.untilReal { view.cropRect?.let { it.width() < width } == true })
        val box = view.cropRect!!
        // The shown height is taken as half the shown width. For example, a width of 1080 gives
        // 540.
        val height = 160 * width / 320
        // Each edge must lie strictly inside the shown picture, so the box leaves out the margins
        // on all four sides.
        assertTrue("$box in ${width}x$height", box.left > 0 && box.top > 0 && box.right < width && box.bottom < height)
        // The box must still be large. With width 1080 and height 540 it has to be wider than 540
        // and taller than 180.
        assertTrue("$box", box.width() > width / 2 && box.height() > height / 3)
        assertTrue(overlaysShown(crop))

        val cuts = cropped(crop) { crop.binding.cropButton.performClick() }
        // Exactly one picture must be emitted, cut to the box's size at the shown scale.
        assertEquals(listOf(box.width() to box.height()), cuts.map { it.width to it.height })
    }

    @Test
    fun unreadablePictureIsShownWithoutASuggestionAndNothingIsCut() {
        // A text file in the cache gives a file Uri whose contents cannot be decoded as an image.
        val notAPicture = File(RuntimeEnvironment.getApplication().cacheDir, "notes.txt").apply { writeText("x+1=2") }
        val activity = TestApp.start().get()
        val crop = openCrop(activity, Uri.fromFile(notAPicture))
        // The failure path loads the Uri straight into the view: overlays shown, no picture, no box.
        assertTrue(SolverInKit.untilReal { overlaysShown(crop) })
        // The condition never holds, so this only lets the main looper run for two seconds, giving
        // any late suggestion time to appear before the null check.
        TestApp.until(2) { false }
        assertNull(crop.binding.cropImageView.cropRect)
        // An empty result means croppedImage emitted nothing within two seconds of pressing Crop.
        assertTrue(cropped(crop) { crop.binding.cropButton.performClick() }.isEmpty())
    }

    @Test
    fun ucropGivesItsOutputOnlyWhenTheCropIsConfirmed() {
        val activity = TestApp.start().get()
        val results = mutableListOf<Uri?>()
        // The contract is registered straight in the activity's registry under the key "crop". The
        // callback appends every result, including null, so the order of answers can be checked.
        val launcher = activity.activityResultRegistry.register("crop", CropResultContract()) { results += it }
        val source = Uri.fromFile(CameraKit.frame("camera/problem.jpg"))
        // The expected result is the contract's TEMP_FILE in the cache directory, passed back
        // under uCrop's output extra.
        val output = Uri.fromFile(File(activity.cacheDir, CropResultContract.TEMP_FILE))
        fun cropAndAnswer(code: Int, data: Intent?) {
            launcher.launch(source)
            // Robolectric queues started activities. Taking the next one means each call checks
            // the launch it just made.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals("com.yalantis.ucrop.UCropActivity", started.intent.component?.className)
            // The answer is delivered for the same intent, and then the looper runs for one second
            // so the callback can fire.
            shadowOf(activity).receiveResult(started.intent, code, data)
            TestApp.until(1) { false }
        }
        val confirmed = Intent().putExtra("com.yalantis.ucrop.OutputUri", output)
        // Confirmed, with data: the contract gives the output Uri.
        cropAndAnswer(Activity.RESULT_OK, confirmed)
        // Cancelled, even with the same data: the contract gives null.
        cropAndAnswer(Activity.RESULT_CANCELED, confirmed)
        // OK, but with no data: the contract gives null.
        cropAndAnswer(Activity.RESULT_OK, null)
        assertEquals(listOf(output, null, null), results)
    }
}
