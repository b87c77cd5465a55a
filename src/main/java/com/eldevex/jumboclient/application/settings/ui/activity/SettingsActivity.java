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
 * Toolbar activity to display a group of settings.  The actual content of the
 * activity is provided by {@link SettingsFragment}.  This activity allows
 * for a group of settings to be provided to the fragment so it knows which
 * set of settings to actually display.  This way a single class can be used
 * to show any of the different groups and settings lists.
 *
 */
public class SettingsActivity extends BaseToolbarActivity {

    private static final String FRAGMENT_TAG = "settingsFragment";

    /**
     * Key shared by getIntentToStartActivity and onCreate; both must use the same string.
     */
    private static final String EXTRA_SETTINGS_GROUP =
            "extra_settings_group";

    private String settingsGroup;

    /**
     * A null group is allowed here, because onCreate replaces it with "default".
     */
    public static Intent getIntentToStartActivity(Context context, String
            settingsGroup) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(EXTRA_SETTINGS_GROUP, settingsGroup);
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
        // getExtras() is non-null when the activity is started through getIntentToStartActivity,
        // because it always puts this key, even with a null value.
        if (settingsGroup == null) {
            settingsGroup = "default";
        }

        // Set the content to the correct view.  Grab the fragment manager and
        // attempt to find the fragment showing the list of settings.
        setContentView(R.layout.settings_view);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under this tag, so it is
        // found here and not added a second time.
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
            // A non-null bundle means recreation, so the page is tracked only once per visit.
            getTracker().trackPage(R.string.settings_view_main);
        }
    }

}
