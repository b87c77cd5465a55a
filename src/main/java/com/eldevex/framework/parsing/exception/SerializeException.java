package com.eldevex.framework.parsing.exception;

import java.io.IOException;

/**
 * Indicates, that some {@link java.io.InputStream} could not be parsed because of general errors.
 */
public class SerializeException extends IOException {
    private static final long serialVersionUID = 1L;

    /** {@inheritDoc} */
    public SerializeException() {
        super();
    }

    /** {@inheritDoc} */
    public SerializeException( final String detailMessage, final Throwable throwable) {
        // Extending IOException lets it pass through methods that declare IOException, such as
        // GSonSerializer.writeTo. The cause is kept for the stack trace.
        super(detailMessage, throwable);
    }
}
