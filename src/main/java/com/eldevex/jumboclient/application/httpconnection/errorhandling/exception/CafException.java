/*
 * Wraps the HTTP layer's IceException with a ResultError that describes an error reply.
 * Constructors that take no ResultError attach a new empty one, so getResultError returns null
 * only if null was passed to the ResultError constructor.
 */
package com.eldevex.jumboclient.application.httpconnection.errorhandling.exception;

import com.eldevex.framework.logger.Log;
import com.eldevex.jumboclient.application.httpconnection.result.ResultError;

public class CafException extends IceException {

	private static final String TAG = "CafStackTrace";
	
	private final static long serialVersionUID = 1L;
	
	private final ResultError resultError;

	public CafException(IceExceptionType type, int errorType) {
		super(type, errorType);
		this.resultError = new ResultError();
	}

	public CafException(IceExceptionType type, Throwable cause) {
		// Falls back to -1, the same value as IceException.DEFAULT_ERROR_CODE.
		this(type, -1, cause);
	}

	public CafException(IceExceptionType type, int errorType, String detailMessage) {
		super(type, errorType, detailMessage);
		this.resultError = new ResultError();
	}
	
	public CafException(IceExceptionType type, int errorType, Throwable cause) {
		super(type, errorType, cause);
		this.resultError = new ResultError();
	}

	public CafException(IceExceptionType type, String detailMessage) {
		this(type, -1, detailMessage);
	}

	/**
	 * Always tagged SERVER, and the given ResultError is kept by reference.
	 */
	public CafException(ResultError resultError, int errorType) {
		super(IceExceptionType.SERVER, errorType);
		this.resultError = resultError;
	}
	
	/**
	 * Only this no-argument overload goes to the app logger under the CafStackTrace tag; the
	 * PrintStream and PrintWriter overloads keep the default behaviour.
	 */
	@Override
	public void printStackTrace() {
		Log.logStackTrace(TAG, this);
	}
	
	public ResultError getResultError() {
		return resultError;
	}

}
