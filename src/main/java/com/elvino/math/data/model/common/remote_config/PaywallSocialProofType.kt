/*
 * Social proof style on the paywall, parsed from a remote config string.
 */
package com.elvino.math.data.model.common.remote_config

enum class PaywallSocialProofType(
    val configConstant: String
) {
    Default("default"),
    Salary("salary"),
    Reviews("reviews"),
    Quote("quote");

    companion object {
        /**
         * Matches configConstant exactly; any unknown string, such as "Reviews", yields Default.
         */
        fun fromString(constant: String): PaywallSocialProofType {
            return entries.find { it.configConstant == constant } ?: Default
        }
    }
}
