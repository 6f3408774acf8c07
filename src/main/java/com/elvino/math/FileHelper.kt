package com.elvino.math

import android.net.Uri
import java.io.File

/** Gives other apps' access to the app's own files: a content Uri for a file ([FileUriProvider]). */
interface FileHelper {
    fun toUri(file: File): Uri
}
