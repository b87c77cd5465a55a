/*
 * Shows the login screen and reacts to the account login fragment through its listener callbacks.
 * Registration choices start the B2C or B2B registration activity for a result, using request
 * codes that AccountLoginFragment defines. A RESULT_OK from either one closes this screen, and so
 * does the fragment's animation-finished callback.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterB2BActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountLoginFragment;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.legacy.ui.R;

public class HdLoginActivity extends BaseToolbarActivity implements AccountLoginFragment.AccountLoginListener {

    /**
     * Carries no extras, so every caller gets the same plain login screen.
     */
    public static Intent getActivityIntent(Context context) {
        return new Intent(context, HdLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_activity);

        setTitle(R.string.loginRegistration_screenTitle_loginRegistration);
    }

    @Override
    public void onAnimationFinished() {
        finish();
    }

    @Override
    public void onRegisterB2CAccountClicked() {
        // Only the B2C path logs a page view, with dimension 7 set to the new-order type, and it
        // does so before the registration screen opens.
        getTracker().trackPage(getString(R.string.ecommerce_view_registration),
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));
        // Started for a result so that onActivityResult can close the login screen after a
        // successful registration.
        startActivityForResult(RegisterActivity.getIntentToStartActivity(this), AccountLoginFragment.REGISTER_B2C_REQUEST_CODE);
    }

    @Override
    public void onRegisterB2BAccountClicked() {
        startActivityForResult(RegisterB2BActivity.getIntentToStartActivity(this), AccountLoginFragment.REGISTER_B2B_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, or a result other than RESULT_OK, keeps the login screen open.
        switch (requestCode) {
            case AccountLoginFragment.REGISTER_B2C_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;

            case AccountLoginFragment.REGISTER_B2B_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    /**
     * Left empty: this activity takes no action of its own when login succeeds.
     */
    @Override
    public void onLoginSuccess() {
        //no implementation
    }
}
