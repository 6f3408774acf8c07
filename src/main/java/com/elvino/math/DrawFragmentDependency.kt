package com.elvino.math

/** What the drawing screen may be given by the graph (nothing it reads yet). */
interface DrawFragmentDependency
