/*
 * Abstract checked exception; subclasses must supply both an error code and message.
 */
package com.eldevex.framework.concurrent.exception;

@Deprecated
public abstract class IceException extends Exception {
    public abstract String getCode();

    public abstract String getMessage();

}
