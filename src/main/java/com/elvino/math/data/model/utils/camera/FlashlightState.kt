/*
 * Lists the three states a flashlight can be in, including unavailable.
 */
package com.elvino.math.data.model.utils.camera

enum class FlashlightState {
    ENABLED,
    DISABLED,
    UNAVAILABLE
}
