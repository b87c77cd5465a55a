package com.eldevex.framework.parsing.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose content must be set when it is serialized.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.FIELD })
public @interface NotNull {

    /** Indicates, how invalid field content will be handled. */
    public enum STRICTNESS {
        /**
         * As soon as the first violation against the {@link NotNull} arises, everything will be aborted. This "detail"
         * will be reported as exception.
         */
        OVERVIEW,
        /**
         * All validation errors will be collected. Afterwards an exception will be raised, listing all of these errors.
         */
        DETAILS,
        /*
         * This option will only be applied to the single object currently under consideration and will go down all the
         * way.
         */
        EXTENDED_DETAILS
        ;
    }

    /** Default is {@link STRICTNESS#OVERVIEW}. */
    STRICTNESS strictness() default STRICTNESS.OVERVIEW;
}
