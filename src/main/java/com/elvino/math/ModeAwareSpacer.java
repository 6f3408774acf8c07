/*
 * Passes RoomSql 6 when variant equals 1, otherwise 5.
 */
package com.elvino.math;

public final class ModeAwareSpacer extends PooledEventBus {
    public ModeAwareSpacer(int variant) {
        super(new RoomSql(variant != 1 ? 5 : 6), 6);
    }
}
