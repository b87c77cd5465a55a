/*
 * Base checked exception for the HTTP layer that pairs an error category with a numeric error
 * code. Every constructor ends in the four-argument one, which passes the message and cause to
 * Exception.
 */
package com.eldevex.jumboclient.application.httpconnection.errorhandling.exception;

public class IceException extends Exception {

	private static final long serialVersionUID = 1L;

	public enum IceExceptionType {
		GENERIC,   // Unspecified error type
        SERVER,    // Server error
        NETWORK,   // Connection error
        CLIENT     // Client error
    }
    
	/**
	 * Marks that no specific error code is known.
	 */
	public static final int DEFAULT_ERROR_CODE = -1;
	
    private final IceExceptionType type;

    private final int errorCode;
    
    public IceException(IceExceptionType type, int errorCode) {
    	// Both the message and the cause are null here.
    	this(type, errorCode, null, null);
    }
    
    public IceException(IceExceptionType type, int errorCode, String detailMessage, Throwable cause) {
		super(detailMessage, cause);
		this.type = type;
		this.errorCode = errorCode;
	}

    public IceException(IceExceptionType type, int errorCode, String detailMessage) {
    	this(type, errorCode, detailMessage, null);
    }
    
	public IceException(IceExceptionType type, int errorCode, Throwable cause) {
    	this(type, errorCode, null, cause);
    }

	public IceExceptionType getType() {
		return type;
	}
	
	public int getErrorCode() {
		return errorCode;
	}
}
