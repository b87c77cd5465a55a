package com.eldevex.jumboclient.application.ui.component.image;

/**
 * Thrown when a URL is missing.
 */
public class InvalidUrlException extends RuntimeException {
    /**
     * A fixed value keeps the serialized form stable when the class changes.
     */
    private static final long serialVersionUID = 7294319959714701760L;

    public InvalidUrlException(String detailMessage) {
        super(detailMessage);
    }
}
