/*
 * Shows the terms and privacy screen by putting an AboutLegalPrivacyFragment into the
 * about_activity layout's fragment container and setting the screen title. The fragment is looked
 * up by tag before it is added, so a recreated activity reuses the restored fragment. The page
 * view is tracked only on a fresh start.
 */
package com.eldevex.jumboclient.modules.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.fragment.about.AboutLegalPrivacyFragment;

public class AboutLegalPrivacyActivity extends BaseShoppingListActivity {

    private static final String FRAGMENT_TAG = "about_legal_privacy";

    public static Intent getIntentToStartActivity(Context fromContext) {
        Intent intent = new Intent(fromContext, AboutLegalPrivacyActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        setTitle(R.string.service_screenTitle_termsAndPrivacy);

        FragmentManager fm = getSupportFragmentManager();
        // The fragment manager restores tagged fragments after a configuration change, so adding
        // one every time would stack a second copy in the container.
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, new AboutLegalPrivacyFragment(), FRAGMENT_TAG);
            ft.commit();
        }
        if(savedInstanceState == null) {
            getTracker().trackPage(getString(R.string.service_view_termsAndPrivacy));
        }
    }
}
