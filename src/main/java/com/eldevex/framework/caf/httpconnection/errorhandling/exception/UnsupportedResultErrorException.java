/*
 * An unchecked exception offering the four standard RuntimeException constructor forms, each
 * passing its arguments to the superclass, with no fields of its own.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling.exception;

public class UnsupportedResultErrorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UnsupportedResultErrorException() {
        super();
    }

    public UnsupportedResultErrorException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UnsupportedResultErrorException(String detailMessage) {
        super(detailMessage);
    }

    public UnsupportedResultErrorException(Throwable throwable) {
        super(throwable);
    }
}
