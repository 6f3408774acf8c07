/*
 * Interface whose INSTANCE constant is one shared DefaultsHolderKey object.
 */
package com.elvino.math;

public interface DefaultsHolder2 extends BaseElement {
    DefaultsHolderKey INSTANCE = new DefaultsHolderKey();
}
