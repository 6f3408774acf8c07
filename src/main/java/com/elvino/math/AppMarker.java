/*
 * Empty marker interface; implementers gain only the type.
 */
package com.elvino.math;

public interface AppMarker {

}
