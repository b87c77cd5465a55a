/*
 * Declares a field marker annotation kept at runtime, so reflection can read it.
 */
package com.eldevex.framework.parsing.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.FIELD })
public @interface IgnoreSerialize {
}
