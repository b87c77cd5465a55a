/*
 * An IceException that also carries a ResultError and sends its stack trace to the app logger
 * under a fixed tag. The ResultError constructor always sets type SERVER. Every other constructor
 * takes the type from the caller and stores a new empty ResultError. The two constructors without
 * a code use DEFAULT_ERROR_CODE, which is -1.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling.exception;

import com.obdalio.base.logger.Log;
import com.obdalio.network.client.error.ResultError;

public class CafException extends IceException {

    private static final String TAG = "CafStackTrace";

    private static final long serialVersionUID = 1L;

    private final ResultError resultError;

    public CafException(ResultError resultError, int errorCode) {
        super(IceExceptionType.SERVER, errorCode);
        this.resultError = resultError;
    }

    public CafException(IceExceptionType type, int errorCode, String errorMessage) {
        super(type, errorCode, errorMessage);
        resultError = new ResultError();
    }

    public CafException(IceExceptionType type, int errorCode, Throwable cause) {
        super(type, errorCode, cause);
        resultError = new ResultError();
    }

    public CafException(IceExceptionType type, int errorCode) {
        super(type, errorCode);
        resultError = new ResultError();
    }

    public CafException(IceExceptionType type, Throwable cause) {
        this(type, DEFAULT_ERROR_CODE, cause);
    }

    public CafException(IceExceptionType type, String errorMessage) {
        this(type, DEFAULT_ERROR_CODE, errorMessage);
    }

    /**
     * Does not call super, so the trace goes only through Log.logStackTrace and never to standard
     * error.
     */
    @Override
    public void printStackTrace() {
        Log.logStackTrace(TAG, this);
    }

    public ResultError getResultError() {
        return resultError;
    }
}
