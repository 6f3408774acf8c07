/*
 * Matches show-rule text against each entry's aliases after lowercasing, so "No_Trial" gives
 * NoTrial, while null or unknown text falls back to All.
 */
package com.elvino.math.data.model.utils.storage

enum class ShowRule(vararg val keys: String) {
    All("all"), Trial("trial"), NoTrial("notrial", "no_trial", "not_trial");

    companion object {
        @JvmStatic
        fun fromString(key: String?): ShowRule {
            return key?.lowercase()?.let {
                entries.firstOrNull { rule ->
                    rule.keys.contains(it)
                }
            } ?: All
        }
    }
}
