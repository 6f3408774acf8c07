package com.elvino.math

/** The result code (Activity.RESULT_OK when a picture was picked) in the "pick_image_result" bundle. */
const val PICK_IMAGE_RESULT_CODE_KEY = "pick_image_result_code"

/** The picked picture's URI in the "pick_image_result" bundle (Pick.imageUriKey). */
const val PICK_IMAGE_RESULT_URI_KEY = "image_uri"
