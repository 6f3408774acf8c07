package com.elvino.math;

/** Holds an int id, read by IdPropertyReference through its id field or getId(). */
public class IdHolder {
    public final int id;

    public IdHolder(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
