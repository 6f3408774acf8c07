package com.elvino.math

/** The [AdsManager] that the DI graph hands to the solver screens (provider 82, [AdConfig]). */
interface RecognitionRepository : AdsManager
