/*
 * Annotation kept at runtime that holds a single Class value.
 */
package com.elvino.math;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {
    Class value();
}
