/*
 * Base for network exceptions whose subclasses store an error value of any type.
 */
package com.eldevex.framework.icehttpconnection.exception;

/**
 * Base Network exception handling
 *
 *
 */

public abstract class BaseNetworkException extends Exception {

    public abstract <T> void setError(T error);

}
