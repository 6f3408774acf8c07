package com.elvino.math

/** The event a waiting screen receives once the watched state has settled (no change for 400 ms). */
class DelayedResult(val value: Any?)
