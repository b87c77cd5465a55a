/*
 * Checked exception extending ParseException, so handlers for ParseException or IOException also
 * catch it.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling.exception;

public class MissingFieldException extends ParseException {

    private static final long serialVersionUID = 1L;

    public MissingFieldException() {
        super();
    }

    public MissingFieldException(String s) {
        super(s);
    }
}
