/*
 * Exception thrown by getDeeplinkDetailIntent; its IceException error type and cause go unchanged
 * to CafException.
 */
package com.eldevex.jumboclient.application.tabnavigation.provider;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;

public class DeeplinkParseException extends CafException {

    public DeeplinkParseException(final IceException.IceExceptionType errorType, final Throwable throwable) {
        super(errorType, throwable);
    }
}
