/*
 * A marker for fields only. It is kept at runtime so that reflection can find the annotated
 * favourites fields.
 */
package com.eldevex.jumboclient.application.synchronization.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JumboSyncField {
}
