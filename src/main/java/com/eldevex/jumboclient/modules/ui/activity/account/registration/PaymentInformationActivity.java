/*
 * Shows the payment information fragment as a registration step and chains follow-up screens: the
 * fragment's OK callback opens push permission, and when that returns the profiling screen follows
 * unless the launch intent set isProfilingChecked. Back presses are ignored, so the screen closes
 * only through the finish calls in onActivityResult.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.login.PushPermissionActivity;
import com.eldevex.jumboclient.modules.ui.activity.profiling.ProfilingActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.PaymentInformationFragment;
import com.obdalio.legacy.ui.R;

public class PaymentInformationActivity extends BaseToolbarActivity implements PaymentInformationFragment.PaymentInformationListener {

    private final String FRAGMENT_TAG = "fragment_tag";
    private boolean isProfilingChecked;
    private static final int REQUEST_PROFILING = 2001;
    public static final int REQUEST_PUSH_PERMISSION = 2002;

    public static Intent getIntentToStartActivity(final Context context) {
        return new Intent(context, PaymentInformationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_information_activity);
        setTitle(getString(R.string.loginRegistration_screenTitle_informPaymentMethod));
        // Without extras the flag stays false, so profiling is shown after push permission.
        if (getIntent().getExtras() != null) {
            isProfilingChecked = getIntent().getExtras().getBoolean("isProfilingChecked");
        }
        addReplaceFragment();
    }

    /**
     * Runs on every onCreate, including recreation, so a new fragment instance replaces any
     * restored one.
     */
    private void addReplaceFragment() {
        getSupportFragmentManager().beginTransaction()
            .replace(
                R.id.fragment_container,
                PaymentInformationFragment.newInstance(),
                FRAGMENT_TAG
            ).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onOkClicked() {
        startActivityForResult(PushPermissionActivity.getIntentToStartActivity(PaymentInformationActivity.this), REQUEST_PUSH_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from push permission counts; only the request code picks the next step.
        if (requestCode == REQUEST_PUSH_PERMISSION) {
            setResult(RESULT_OK);
            if (!isProfilingChecked) {
                startActivityForResult(ProfilingActivity.Companion.getIntentToStartActivity(PaymentInformationActivity.this), REQUEST_PROFILING);
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_PROFILING) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Do nothing.
    }

}
