package com.elvino.math;

/** An item identified by a numeric (long) id, read through EntityIdProperty. */
public interface IdentifiedItem {
    long getId();
}
