package com.elvino.math

/** The [FilesRepository] that the DI graph hands out (provider 77, [ImageFileStore]). */
interface ContentRepository : FilesRepository
