/*
 * PlatformRandomBase backed by the current thread's ThreadLocalRandom, fetched fresh on each call,
 * so no generator is stored here. Bounds run from i inclusive to i2 exclusive.
 */
package com.elvino.math;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomSource extends PlatformRandomBase {

    @Override
    public final int nextInt2(int i, int i2) {
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public final long nextLong2(long j, long j2) {
        return ThreadLocalRandom.current().nextLong(j, j2);
    }

    @Override
    public final Random getJavaRandom() {
        return ThreadLocalRandom.current();
    }

}
