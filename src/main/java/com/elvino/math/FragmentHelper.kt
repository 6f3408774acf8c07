package com.elvino.math

/**
 * The helper that ProfileFragment has injected; the screen calls none of its members, so it holds
 * nothing.
 */
class FragmentHelper
