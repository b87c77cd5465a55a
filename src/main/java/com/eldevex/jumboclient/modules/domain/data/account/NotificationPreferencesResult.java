package com.eldevex.jumboclient.modules.domain.data.account;

/**
 *
 * <pre>
 * A transfer object for the result of a get notification preferences request.
 * </pre>
 *
 */
public class NotificationPreferencesResult {

    /**
     * These are boxed, so they stay null until set or parsed. Unboxing a null result throws
     * NullPointerException.
     */
    private Boolean transactional, commercial;

    public Boolean isTransactional() {
        return transactional;
    }

    public Boolean isCommercial() {
        return commercial;
    }

    public void setTransactional(boolean transactional) {
        this.transactional = transactional;
    }

    public void setCommercial(boolean commercial) {
        this.commercial = commercial;
    }
}
