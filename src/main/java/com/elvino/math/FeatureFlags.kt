package com.elvino.math

/** A feature flag setting read with a fallback: an unset flag (null) counts as [default]. */
fun isFeatureEnabled(flag: Boolean?, default: Boolean): Boolean = flag ?: default
