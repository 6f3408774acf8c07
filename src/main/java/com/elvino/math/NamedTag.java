/*
 * Annotation with a single string value that defaults to empty, retained so it can be read through
 * reflection at run time.
 */
package com.elvino.math;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedTag {
   String value() default "";
}
