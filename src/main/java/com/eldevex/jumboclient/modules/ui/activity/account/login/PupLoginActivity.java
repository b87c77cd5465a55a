/*
 * Login screen set up for checkout tracking. The login fragment reports through the
 * AccountLoginListener callbacks. A successful login merges the basket and finishes with
 * RESULT_OK. The register callbacks start B2C or B2B registration for a result, and a successful
 * registration also finishes with RESULT_OK. Back navigation returns result code 4.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterB2BActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountLoginFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.analytics.LoginTrackingHelper;
import com.obdalio.services.basket.BasketRepository;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PupLoginActivity extends BaseToolbarActivity implements AccountLoginFragment.AccountLoginListener {

    /**
     * The tracking helper is resolved when the activity is constructed. The basket repository is
     * resolved on first use.
     */
    private final LoginTrackingHelper loginTrackingHelper = KoinJavaComponent.get(LoginTrackingHelper.class);
    private final Lazy<BasketRepository> basketRepository = KoinJavaComponent.inject(BasketRepository.class);

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, PupLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_activity);
        setTitle(R.string.loginRegistration_screenTitle_loginRegistration);
        // The screen type is set before any login takes place, so the login tracking is reported
        // as checkout.
        loginTrackingHelper.setScreenType("checkout");
    }

    @Override
    public void onLoginSuccess() {
        // The result is set before the basket merge is started and the activity finishes.
        setResult(RESULT_OK);
        basketRepository.getValue().mergeAndRetrieveBasket();
        finish();
    }

    @Override
    public void onAnimationFinished() {
        finish();
    }

    @Override
    public void onRegisterB2CAccountClicked() {
        Intent intent = RegisterActivity.getIntentToStartActivity(PupLoginActivity.this);
        // The request codes come from AccountLoginFragment, so that onActivityResult can tell the
        // two registrations apart.
        startActivityForResult(intent, AccountLoginFragment.REGISTER_B2C_REQUEST_CODE);
    }

    @Override
    public void onRegisterB2BAccountClicked() {
        Intent intent = RegisterB2BActivity.getIntentToStartActivity(PupLoginActivity.this);
        startActivityForResult(intent, AccountLoginFragment.REGISTER_B2B_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from one of the two registration requests closes this screen. Any other
        // result leaves the login screen open.
        if (resultCode == RESULT_OK && (requestCode == AccountLoginFragment.REGISTER_B2C_REQUEST_CODE ||
                requestCode == AccountLoginFragment.REGISTER_B2B_REQUEST_CODE)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 4 is different from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller
        // can tell this exit apart from the others.
        setResult(4);
        super.onBackPressed();
        // If super only pops a back-stack entry, this call still closes the activity.
        finish();
    }
}
