package com.eldevex.framework.caf.httpconnection.result;

import com.obdalio.network.client.error.ResultError;

/**
 * The result of a call to the network
 */
public class CafHttpResult<T> {

    /**
     * Public mutable fields that callers fill and read directly, without accessors.
     */
    public int httpResultCode;
    public T result;
    public ResultError error;
}
