/*
 * Checked parse failure that extends IOException, so it travels through any method already
 * declaring IOException.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling.exception;

import java.io.IOException;

public class ParseException extends IOException {

    private static final long serialVersionUID = 1L;

    public ParseException() {
        super();
    }

    public ParseException(String s) {
        super(s);
    }
}
