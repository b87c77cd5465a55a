/*
 * Callbacks that AccountDao observers receive for login, logout, home store changes and profile
 * edits.
 */
package com.eldevex.jumboclient.modules.domain.dao.account.listener;

import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;

public interface AccountDaoListener {

    void onLoggedIn();

    void onLoggedOut();

    void onHomeStoreChanged(Store homeStore);

    void onProfileEdited();
}
