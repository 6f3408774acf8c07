/*
 * Paywall variant picked by a remote config string, falling back to Default.
 */
package com.elvino.math.data.model.common.remote_config

enum class PaywallParentsType(
    val configConstant: String
) {
    Default("default"),
    Parents("parents");

    companion object {
        /**
         * Exact, case-sensitive match; "Parents" or "" return Default.
         */
        fun fromString(constant: String): PaywallParentsType {
            return entries.find { it.configConstant == constant } ?: Default
        }
    }
}
