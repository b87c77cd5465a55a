/*
 * Mutable holder for an HTTP status code, an error and a typed result.
 */
package com.eldevex.jumboclient.application.httpconnection.result;

public class CafHttpResult<T> {
    
    public int httpResultCode;
    
    public ResultError error;
    
    public T result;

}
