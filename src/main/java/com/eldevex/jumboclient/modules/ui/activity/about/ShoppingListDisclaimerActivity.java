/*
 * Shows the price disclaimer as a detail screen. On a fresh start it gets the module registered as
 * "About" from the module provider and passes that module's price disclaimer fragment to
 * addDetailNavigationFragment.
 */
package com.eldevex.jumboclient.modules.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.modules.AboutModule;

public class ShoppingListDisclaimerActivity extends BaseDetailActivity {

    public static Intent getActivityIntent(Context startActivity) {
        Intent intent = new Intent(startActivity, ShoppingListDisclaimerActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addDisclaimerDetailsFragment();
        }
    }

    protected void addDisclaimerDetailsFragment() {
        // The cast expects the provider to hold an AboutModule under "About"; a null result throws
        // when its fragment is requested.
        AboutModule module = (AboutModule) CafClassWiring.getModuleProvider().getModule(
                "About");
        addDetailNavigationFragment(module
                .getPriceDisclaimerDetailNavigationFragment());
    }

}
