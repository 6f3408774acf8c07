/*
 * Holds a mutable static instance field and a final shared lock object.
 */
package com.elvino.math;

public final class SingletonHolder2 {
    public static SingletonHolder2 instance;
    public static final Object lock = new Object();
}
