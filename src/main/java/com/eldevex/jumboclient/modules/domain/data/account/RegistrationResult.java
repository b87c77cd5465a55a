/*
 * Wraps the registered user's profile in an InfoItem. The user field is marked NotNull, and the
 * getter and setter give direct access to the same wrapper.
 */
package com.eldevex.jumboclient.modules.domain.data.account;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;

/**
 * <pre>
 *
 * Result object for registration data.
 *
 * </pre>
 */
public class RegistrationResult {

    @NotNull
    private InfoItem<UserProfile> user;

    public InfoItem<UserProfile> getUser() {
        return user;
    }

    public void setUser(InfoItem<UserProfile> user) {
        this.user = user;
    }
}
