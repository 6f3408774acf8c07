package com.elvino.math;

/** Extra options carried by a LookupKey; not part of the key's equality. */
public interface LookupOptions {
}
