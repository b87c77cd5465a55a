/*
 * An unchecked exception that carries a category and an integer error code along with the usual
 * message and cause. Every constructor ends in the four-argument one and passes null for any
 * message or cause not given. Both dialog fragments branch on getType and getErrorCode.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling.exception;

public class IceException extends RuntimeException {

    public enum IceExceptionType {
        /**
         * Generic exception
         */
        GENERIC,
        /**
         * a 'known' exception on the server side
         */
        SERVER,
        /**
         * something wrong with the networkconnection
         */
        NETWORK,
        /**
         * a not handled error happened on the client side
         */
        CLIENT
    }

    private static final long serialVersionUID = 1L;

    private final IceExceptionType type;

    private final int errorCode;

    /**
     * Used when no code is supplied, through CafException's constructors that take no code.
     */
    public static final int DEFAULT_ERROR_CODE = -1;

    public IceException(IceExceptionType type, int errorCode) {
        this(type, errorCode, null, null);
    }

    public IceException(IceExceptionType type, int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
        this.errorCode = errorCode;
    }

    public IceException(IceExceptionType type, int errorCode, String errorMessage) {
        this(type, errorCode, errorMessage, null);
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
