package com.elvino.math

import android.content.ClipboardManager
import android.content.Context
import com.elvino.math.ui.profile.ProfileFragment

/** The profile screen's lazily made values, by [kind]: 0 the clipboard (null when there is none). */
class ProfileLazyInitializer(private val fragment: ProfileFragment, private val kind: Int) : () -> ClipboardManager? {
    override fun invoke(): ClipboardManager? =
        fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
}
