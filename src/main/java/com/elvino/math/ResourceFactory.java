/*
 * A single-method contract that builds a BitGrid from a key, format, width, height and transform
 * map.
 */
package com.elvino.math;

import java.util.Map;

public interface ResourceFactory {
    
  BitGrid create(String key, CodeFormat frame, int w, int h, Map transform);
}
