package com.eldevex.jumboclient.application.settings.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.settings.ui.fragment.SettingsFragment;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;

/**
 *
 * Settings activity to be used for configuring debug only settings.
 *
 */
public class SettingsDebugActivity extends BaseToolbarActivity {

    private static final String FRAGMENT_TAG = "settingsFragment";

    private static final String EXTRA_SETTINGS_GROUP =
            "extra_settings_group";

    private String settingsGroup;

    public static Intent getIntentToStartActivity(Context context, String
            settingsGroup) {
        Intent intent = new Intent(context, SettingsDebugActivity.class);
        intent.putExtra(EXTRA_SETTINGS_GROUP, settingsGroup);
        // The debug screen opens without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the intent that started this activity.  Get the settings group
        // that is being shown so it can be provided to the fragment that
        // shows the actual list of settings.  If there is no group provided
        // assume the default group.
        settingsGroup = getIntent().getExtras().getString(EXTRA_SETTINGS_GROUP);
        if (settingsGroup == null) {
            settingsGroup = "default";
        }

        // Set the content to the correct view.  Grab the fragment manager and
        // attempt to find the fragment showing the list of settings.
        setContentView(R.layout.settings_view);
        FragmentManager fm = getSupportFragmentManager();
        // A restored fragment is found by tag after recreation, so the list is never stacked
        // twice.
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);

        // If the fragment wasn't found then this is a fresh activity and
        // need to add the fragment.  Make a transaction to add and commit it.
        if (fragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            // Load up the instance of the fragment and add it.
            fragment = SettingsFragment.instantiate(settingsGroup);
            transaction.add(R.id.settings_fragment, fragment, FRAGMENT_TAG);
            transaction.commit();
        }

        // If the bundle is null meaning there was no previous state then
        // Report the tracking of this page.
        if (savedInstanceState == null) {
            // Tracks the same page name as SettingsActivity, and only on first creation.
            getTracker().trackPage(R.string.settings_view_main);
        }
    }

}
