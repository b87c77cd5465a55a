/*
 * Hosts the change-password screen. It builds a start intent carrying the user's email, inflates a
 * layout with a fragment container and adds ChangePasswordFragment on first creation. When the
 * fragment reports a forgot-password request, the email from the starting intent is forwarded to
 * LostPasswordActivity.
 */
package com.eldevex.jumboclient.modules.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.ChangePasswordFragment;
import com.obdalio.legacy.ui.R;

public class ChangePasswordActivity extends BaseToolbarActivity implements
                                                                ChangePasswordFragment.IForgotPasswordListener {

    private static final String FRAGMENT_TAG = "change_password_fragment";
    private static final String EXTRA_EMAIL = "extra_email";

	public static Intent getStartIntent(Context context, String email){
		Intent changePasswordIntent = new Intent(context, ChangePasswordActivity.class);
        changePasswordIntent.putExtra(EXTRA_EMAIL, email);
		return changePasswordIntent;
	}

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.change_password_activity);
        setTitle(R.string.myJumbo_screenTitle_changePassword);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a duplicate, and the page is tracked once.
        if (savedInstance == null) {
            getTracker().trackPage(R.string.loginRegistration_view_changePassword);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.change_password_fragment_container,
                             ChangePasswordFragment.newInstance(),
                             FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the page tracking in onCreate, this screen event fires on every resume.
        this.analytics.trackScreen(this, "my jumbo", "wijzig je wachtwoord", "mijn profiel");
    }

    @Override
    public void onForgotPassword(){
        // getStringExtra yields null when the starting intent carried no email, and that null is
        // passed on.
        startActivity(LostPasswordActivity.getStartIntent(this, getIntent().getStringExtra(EXTRA_EMAIL)));
    }
}
