package com.eldevex.framework.parsing.exception;

import java.io.IOException;

/**
 * Indicates, that some {@link java.io.InputStream} could not be parsed into the expected object.
 */
public class ParseException extends IOException {
    private static final long serialVersionUID = 1L;

    /** {@inheritDoc} */
    public ParseException() {
        super();
    }

    /** {@inheritDoc} */
    public ParseException(final String detailMessage) {
        super(detailMessage);
    }
}
