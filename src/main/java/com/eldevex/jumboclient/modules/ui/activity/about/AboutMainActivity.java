/*
 * Shows the main about screen. The title is written straight into the toolbar's TypefaceTextView
 * instead of through setTitle, and an AboutMainFragment is added under a fixed tag unless one was
 * already restored. A page view is tracked only when the activity is created fresh, not when it is
 * rebuilt from saved state.
 */
package com.eldevex.jumboclient.modules.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.about.AboutMainFragment;

public class AboutMainActivity extends AbstractActivity {

    private static final String FRAGMENT_TAG = "about_main";

    public static Intent getIntentToStartActivity(Context fromContext) {
        Intent intent = new Intent(fromContext, AboutMainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        // The cast expects about_activity to hold a TypefaceTextView with id toolbar_title; if
        // there is no such view, findViewById returns null and the next line throws.
        TypefaceTextView titleTextView = (TypefaceTextView) findViewById(R.id.toolbar_title);
        titleTextView.setText(getString(R.string.service_screenTitle_service));

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, new AboutMainFragment(), FRAGMENT_TAG);
            ft.commit();
        }
        if(savedInstanceState == null) {
            getTracker().trackPage(R.string.service_view_main);
        }
    }
}
