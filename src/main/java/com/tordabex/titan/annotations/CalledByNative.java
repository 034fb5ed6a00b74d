package com.tordabex.titan.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates a method that is called by native code. An optional {@code
 * value()} parameter may be given.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface CalledByNative {
	/**
	 * The empty default lets the annotation be used with no argument.
	 */
	String value() default "";
}
