/*
 * Holds the commercial and transactional notification choices, plus a force flag, for an update of
 * notification preferences. The constructor sets all three together, and each can be changed later
 * through its setter.
 */
package com.eldevex.jumboclient.modules.domain.data.account;

/**
 *
 * <pre>
 * Information for the update notification preferences
 * </pre>
 */
public class Notifications {
    private boolean commercial;
    private boolean transactional;
    private boolean force;

    /**
     * The argument order is commercial, transactional, force. Swapped booleans still compile, so
     * callers must keep to this order.
     */
    public Notifications(boolean onComercial, boolean onTransactional, boolean onForce) {
        commercial = onComercial;
        transactional = onTransactional;
        force = onForce;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setCommercial(boolean commercial) {
        this.commercial = commercial;
    }

    public boolean isCommercial() {
        return commercial;
    }

    public void setTransactional(boolean transactional) {
        this.transactional = transactional;
    }

    public boolean isTransactional() {
        return transactional;
    }
}
