/*
 * Calls c65.G with the composer and applier, then composer.g.
 */
package com.elvino.math

object ComposeNodeApplier : bz5() {
    override fun a(slots: cz5, applier: vx, composer: au7, anchor: ie1) {
        c65.G(composer, applier, 0)
        composer.g()
    }
}
