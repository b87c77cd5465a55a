/*
 * Account module that reads login state from the account DAO in JumboClassWiring and the user id
 * hash from user settings. Initialization pushes device and customer identifiers into the
 * analytics tracker.
 */
package com.eldevex.jumboclient.modules.impl;

import android.content.Context;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.util.DeviceIdUtil;
import com.obdalio.account.AccountModule;
import com.obdalio.analytics.google.GoogleAnalyticsV4Module;
import com.obdalio.base.manager.UserSettingsManager;

public class AccountModuleImpl extends BaseModule implements AccountModule {

    public AccountModuleImpl(Context context, ModuleProvider moduleProvider) {
        super(context, moduleProvider);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        setCustomDimenstions();
    }

    private void setCustomDimenstions(){
        // The analytics module is looked up by name and cast. Dimension 1 always gets the device
        // id; dimension 2 and the user id are set only if a user is logged in at initialization.
        GoogleAnalyticsV4Module module = (GoogleAnalyticsV4Module) CafClassWiring.getModuleProvider().getModule("Analytics");
        module.getTrackerInstance().setDimension(1, DeviceIdUtil.getId(context));
        if(isLoggedIn()){
            module.getTrackerInstance().setDimension(2, JumboClassWiring.getAccountDao().getCustomerID());
            module.getTrackerInstance().setUserID();
        }
    }

    @Override
    public boolean isLoggedIn() {
        return JumboClassWiring.getAccountDao().isLoggedIn();
    }


    @Override
    public String getUserIdHash() {
        return CafClassWiring.getUserSettingsManager().readString(UserSettingsManager.USER_HASH_ID_KEY);
    }

    @Override
    public String getName() {
        // FavouriteRecipeDaoImpl looks this module up by this name to decide whether to sync.
        return "Accounts";
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        // Nothing to update
    }
}
