/*
 * Wraps the uCrop screen as an activity-result contract. The input image Uri is launched into
 * uCrop, which writes the crop to a fixed file in the app cache. The output Uri comes back on
 * success; otherwise the result is null.
 */
package com.elvino.math.data.model.utils.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop
import java.io.File

class CropResultContract : ActivityResultContract<Uri, Uri?>() {
    companion object {
        /**
         * Every crop writes to this same name, so each new crop overwrites the last one.
         */
        const val TEMP_FILE = "temp.png"
    }

    override fun createIntent(context: Context, input: Uri): Intent {
        return UCrop.of(
            input, Uri.fromFile(
                File(context.cacheDir, TEMP_FILE)
            )
        )
            .getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return when {
            // A cancelled or failed crop, or a missing intent, yields null.
            intent != null && resultCode == Activity.RESULT_OK -> UCrop.getOutput(intent)
            else -> null
        }
    }
}
