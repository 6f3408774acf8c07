package com.elvino.math

/** The chat's feature state as a feature check reads it (a settled ChatItemState value). */
interface FeatureState : ChatItemState
