package com.elvino.math

/** What the camera screen asks the graph for by injection (the camera graph, CameraDependencies). */
interface CameraDependency
