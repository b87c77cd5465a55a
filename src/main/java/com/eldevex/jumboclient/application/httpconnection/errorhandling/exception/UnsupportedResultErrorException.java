/*
 * Unchecked exception whose four constructors mirror those of RuntimeException, so it can be
 * thrown from any method without a throws clause.
 */
package com.eldevex.jumboclient.application.httpconnection.errorhandling.exception;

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
