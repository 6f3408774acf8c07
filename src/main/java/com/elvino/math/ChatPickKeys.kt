package com.elvino.math

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elvino.math.ui.ticket.model.Pick

/** The result code (Activity.RESULT_OK when a picture was picked) in the "pick_image_result" bundle. */
const val PICK_IMAGE_RESULT_CODE_KEY = "pick_image_result_code"

/** The picked picture's URI in the "pick_image_result" bundle (Pick.imageUriKey). */
const val PICK_IMAGE_RESULT_URI_KEY = "image_uri"

/** What a picking screen hands back under the pick's result key: the picture's Uri (as text) and RESULT_OK. */
fun Pick.resultOf(uri: Uri): Bundle =
    bundleOf(imageUriKey to uri.toString(), PICK_IMAGE_RESULT_CODE_KEY to Activity.RESULT_OK)
