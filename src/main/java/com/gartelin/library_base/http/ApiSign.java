/*
 * Marker for methods, kept at run time so it can be read by reflection, carrying a boolean that
 * defaults to true.
 */
package com.gartelin.library_base.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiSign {

    boolean value() default true;
}
