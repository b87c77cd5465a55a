package com.eldevex.jumboclient.modules.ui.activity.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.PushPermissionFragment;
import com.obdalio.legacy.ui.R;

/**
 * Asks the user to allow push notifications. Finishes with RESULT_OK once a choice has been saved;
 * leaving with back gives RESULT_CANCELED.
 */
public class PushPermissionActivity extends AbstractActivity implements PushPermissionFragment.PushPermissionListener {

    public static Intent getIntentToStartActivity(Context context) {
        return new Intent(context, PushPermissionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_permission_activity);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_push_permission_container, PushPermissionFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onPreferencesSet() {
        setResult(RESULT_OK);
        finish();
    }
}
