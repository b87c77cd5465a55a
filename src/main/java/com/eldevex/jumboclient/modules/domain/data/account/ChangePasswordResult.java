package com.eldevex.jumboclient.modules.domain.data.account;

import com.eldevex.framework.parsing.gson.NotNull;

/**
 * <pre>
 *
 * A transfer object for a change of password result.
 *
 * This holds the result object from a change password operation.
 *
 * </pre>
 */
public class ChangePasswordResult {

    /**
     * success stays false unless the response sets it.
     */
    @NotNull
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
