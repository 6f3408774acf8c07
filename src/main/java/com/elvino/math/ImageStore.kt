package com.elvino.math

/** [ImageFileStore]'s name for the app's file store. */
typealias ImageStore = ContentRepository
