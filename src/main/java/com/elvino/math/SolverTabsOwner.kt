package com.elvino.math

/** A screen whose tab layout is filled from its tabs adapter. */
interface SolverTabsOwner {
    val tabsAdapter: SolverTabsAdapter
}
