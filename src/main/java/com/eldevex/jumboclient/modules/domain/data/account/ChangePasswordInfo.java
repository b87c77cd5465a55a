package com.eldevex.jumboclient.modules.domain.data.account;

/**
 * <pre>
 *
 * A transfer object for a change of password.
 *
 * This holds the new password after change and the old password before change.
 *
 * </pre>
 */
public class ChangePasswordInfo {

    /**
     * Both values are fixed at construction and passed through unchanged.
     */
    private final String oldPassword;

    private final String newPassword;

    public ChangePasswordInfo(String oldPass, String newPass) {
        this.oldPassword = oldPass;
        this.newPassword = newPass;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
