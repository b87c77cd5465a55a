package com.eldevex.jumboclient.modules.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.fragment.about.SevenCertaintiesFragment;

/**
 * Lists the seven certainties; each opens its own CertaintyContentActivity.
 */
public class SevenCertaintiesActivity extends BaseShoppingListActivity {

    private static final String FRAGMENT_TAG_SEVEN_CERTAINTIES = "seven_certainties_fragment";

    public static Intent getIntentToStartActivity(Context fromContext) {
        return new Intent(fromContext, SevenCertaintiesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_certainty_content_activity);
        setTitle(R.string.service_label_certainties);

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new SevenCertaintiesFragment(), FRAGMENT_TAG_SEVEN_CERTAINTIES)
                    .commit();
        }
    }
}
