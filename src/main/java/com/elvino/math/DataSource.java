/*
 * Lists five constants naming where data came from: local, remote, two disk caches and memory.
 */
package com.elvino.math;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
