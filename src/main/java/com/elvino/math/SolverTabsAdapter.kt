package com.elvino.math

/** The solver tabs: each with its name and the binder that fills its TabLayout tab. */
class SolverTabsAdapter(@JvmField val tabs: List<Pair<String, TabBinder>>)
