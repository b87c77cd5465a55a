/*
 * Wraps a user profile in InfoItem; the field carries the parsing library's NotNull annotation and
 * is exposed through getUserProfile.
 */
package com.eldevex.jumboclient.modules.domain.dao.account.result;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;

public class UserProfileResult {

    @NotNull
    private InfoItem<UserProfile> user;

    public InfoItem<UserProfile> getUserProfile() {
        return user;
    }
}
