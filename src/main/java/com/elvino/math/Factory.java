/*
 * Single-method interface creating an ir2 from an object, a pz5 store and fp3 extensions.
 */
package com.elvino.math;

public interface Factory {
    ir2 create(Object obj, pz5 store, fp3 extensions);
}
