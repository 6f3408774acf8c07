/*
 * Base Runnable that carries a time in milliseconds and an owning RoomSql. Both fields stay public
 * and mutable.
 */
package com.elvino.math;

public abstract class ScheduledTask implements Runnable {
    public long timeMillis;
    public RoomSql owner;

    public ScheduledTask(long timeMillis, RoomSql worker) {
        this.timeMillis = timeMillis;
        this.owner = worker;
    }
}
