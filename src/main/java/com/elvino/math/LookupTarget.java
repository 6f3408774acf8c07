package com.elvino.math;

/** What a LookupKey looks up in its cached file; part of the key's equality. */
public interface LookupTarget {
}
