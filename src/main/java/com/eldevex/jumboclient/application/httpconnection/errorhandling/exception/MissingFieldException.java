/*
 * A ParseException subtype, and so also an IOException, for input that lacks a required field.
 */
package com.eldevex.jumboclient.application.httpconnection.errorhandling.exception;

public class MissingFieldException extends ParseException {

    private static final long serialVersionUID = 1L;
    
    public MissingFieldException() {
        super();
    }

    public MissingFieldException(String detailMessage) {
        super(detailMessage);
    }

}
