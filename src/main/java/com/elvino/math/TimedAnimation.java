package com.elvino.math;

/**
 * Contract for an animation queried by play time in nanoseconds for value, velocity and
 * completion.
 */
public interface TimedAnimation {
    boolean isInfinite();

    long getDurationNanos();

    TypeConverter getTypeConverter();

    StateValue2 getVelocityVector(long playTimeNanos);

    boolean isFinishedAt(long playTimeNanos);

    Object getValueFromNanos(long playTimeNanos);

    Object getTargetValue();
}
