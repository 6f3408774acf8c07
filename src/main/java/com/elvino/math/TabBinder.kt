package com.elvino.math

import com.google.android.material.tabs.TabLayout

/** Fills one TabLayout tab (text, icon). */
fun interface TabBinder {
    fun bind(tab: TabLayout.Tab)
}
