package com.eldevex.framework.parsing.exception;

/**
 * Exception, which indicates that some field was expected as part of an object but could not be retrieved.
 */
public class MissingFieldException extends ParseException {
    private static final long serialVersionUID = 1L;

    /** {@inheritDoc} */
    public MissingFieldException() {
        // Because it is a ParseException, it can be thrown from IceParser.parse without widening
        // that signature.
        super();
    }

    /** {@inheritDoc} */
    public MissingFieldException( String detailMessage) {
        super(detailMessage);
    }
}
