/*
 * Abstract toolbar activity that, after the base toolbar is set up, adds a close-button view to it
 * and sends its clicks to the subclass's onCloseClicked.
 */
package com.eldevex.jumboclient.application.ui.views.activities;

import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.obdalio.legacy.ui.R;

public abstract class BaseDismissToolbarActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addCustomToolbarView(R.layout.toolbar_close_button).setOnClickListener(v -> onCloseClicked());
    }

    protected abstract void onCloseClicked();

}
