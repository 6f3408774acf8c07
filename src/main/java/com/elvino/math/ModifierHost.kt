package com.elvino.math

/**
 * What a screen's pointer-input job reports to: the fragment [owner], whose main view model takes the
 * requests the job makes (LayoutMeasureJob's context menu).
 */
interface ModifierHost {
    val owner: BaseVmFragment
}
