/*
 * Signals unparseable input; because it extends IOException, it passes through methods that
 * declare only IOException.
 */
package com.eldevex.jumboclient.application.httpconnection.errorhandling.exception;

import java.io.IOException;

public class ParseException extends IOException {

    private static final long serialVersionUID = 1L;

    public ParseException() {
        super();
    }

    public ParseException(String detailMessage) {
        super(detailMessage);
    }
}
