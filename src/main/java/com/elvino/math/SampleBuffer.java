package com.elvino.math;

import java.util.ArrayList;

/**
 * Mutable holder of a sample list, a capacity of 5, and first and last timestamps starting at
 * zero.
 */
public final class SampleBuffer {
    public final ArrayList items = new ArrayList();
    public int capacity = 5;
    public long firstTimestamp = 0L;
    public long lastTimestamp = 0L;
}
