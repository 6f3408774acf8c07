package com.elvino.math

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/** The app's Compose theme for the expert chat, tickets and new-task screens. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/** The text a [TextData] holds, resolved against the app's resources. */
@Composable
fun TextData.asString(): String = when (this) {
    is TextData.TextRes -> stringResource(res)
    is TextData.TextString -> text
    else -> toText(LocalContext.current)
}

/** The same outside composition. */
fun TextData.toText(context: android.content.Context): String = when (this) {
    is TextData.TextRes -> context.getString(res)
    is TextData.TextString -> text
    else -> toString()
}
