/*
 * Hosts one password-recovery fragment and hands it the email that callers put in the start
 * intent. getStartIntent stores the email under EXTRA_EMAIL, and onCreate reads it back. The
 * fragment is installed only on first creation; on recreation the fragment manager restores the
 * one already placed.
 */
package com.eldevex.jumboclient.modules.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdalio.legacy.ui.R;
import com.eldevex.jumboclient.modules.ui.fragment.account.LostPasswordFragment;

public class LostPasswordActivity extends AppCompatActivity {

    /**
     * The fragment is registered under this tag so it can later be looked up with
     * findFragmentByTag.
     */
    private static final String FRAGMENT_TAG = "forgot_password_tag";
    private static final String EXTRA_EMAIL = "extra_email";

    public static Intent getStartIntent(Context context, String email) {
        Intent intent = new Intent(context, LostPasswordActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lost_password_activity);
        if (savedInstanceState == null) {
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction ft = fragManager.beginTransaction();
            // If the intent has no email extra, getStringExtra returns null and null is passed to
            // newInstance.
            ft.replace(R.id.lost_password_fragment_container, LostPasswordFragment.newInstance(getIntent().getStringExtra(EXTRA_EMAIL)),
                    FRAGMENT_TAG);
            // Unlike commit, this does not throw if the activity state has already been saved.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
