package com.eldevex.jumboclient.modules.domain.data.account;

/**
 * <pre>
 *
 * A transfer object for a reset of password for a user.
 *
 * </pre>
 */
public class ResetPasswordInfo {

    /**
     * Only the username is sent for a reset, and it is fixed at construction.
     */
    private final String username;

    public ResetPasswordInfo(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
