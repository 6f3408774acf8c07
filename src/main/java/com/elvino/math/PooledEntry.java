package com.elvino.math;

/**
 * An entry handed out and taken back by a small pool (see MultiKindDelegate.acquire/recycle).
 */
public final class PooledEntry {
}
