package com.eldevex.framework.image.exception;

/**
 * Thrown when an image could not be fetched; the cause tells why.
 */
public class GetImageException extends Exception {

    private static final long serialVersionUID = 1L;

    public GetImageException(Throwable cause) {
        super(cause);
    }
}
