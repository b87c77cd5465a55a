/*
 * Opens a disclaimers screen whose content comes entirely from the about_disclaimers_activity
 * layout; the code only sets the title.
 */
package com.eldevex.jumboclient.modules.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;

public class DisclaimersActivity extends BaseShoppingListActivity {

    public static Intent getIntentToStartActivity(Context fromContext) {
        Intent intent = new Intent(fromContext, DisclaimersActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing is restored, added or tracked here, so the screen is the same whether it is
        // created fresh or rebuilt.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_disclaimers_activity);
        setTitle(R.string.service_screenTitle_disclaimers);
    }
}
