package com.elvino.math

/**
 * The application as the owner of the app graph.
 */
interface ComponentOwner
