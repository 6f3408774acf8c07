package com.elvino.math

/** The event a feature-check screen receives once the chat's feature state has settled. */
class FeatureCheck(val state: FeatureState)
