/*
 * Shows an update-required screen whose title and message come from a ResultError passed as an
 * intent extra. A boolean extra picks the variant: when true, the OS text is filled and the app
 * text and button are hidden. When false, the app text is filled, the OS text is hidden, and the
 * button opens the error's URL in another app. Launch it through getStartIntent so both extras are
 * present.
 */
package com.eldevex.jumboclient.application.tabnavigation.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdalio.legacy.ui.R;
import com.obdalio.network.client.error.ResultError;

public class UpdateVersionActivity extends AbstractActivity {

    private static final String EXTRA_ERROR = "extra_error";
    private static final String EXTRA_OS_OR_APP = "extra_os_or_app";

    /**
     * Pass true for the OS-update variant and false for the app-update variant; the error must be
     * non-null because onCreate reads its message and title without a check.
     */
    public static Intent getStartIntent(final Context context, final ResultError error, final boolean boolOsOrApp) {
        final Intent intent = new Intent(context, UpdateVersionActivity.class);
        intent.putExtra(EXTRA_ERROR, error);
        intent.putExtra(EXTRA_OS_OR_APP, boolOsOrApp);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caf_update_version_activity);
        // getExtras() returns null for an intent without extras, so starting this activity without
        // getStartIntent would fail here.
        final ResultError resultError = getIntent().getExtras().getParcelable(EXTRA_ERROR);

        if (getIntent().getExtras().getBoolean(EXTRA_OS_OR_APP)) {
            ( (TextView) findViewById(R.id.update_version_activity_text_OS)).setText(resultError.getMessage());
            ( (TextView) findViewById(R.id.update_version_activity_title)).setText(resultError.getTitle());
            findViewById(R.id.update_version_activity_text_app).setVisibility(View.GONE);
            findViewById(R.id.update_version_activity_button).setVisibility(View.GONE);
        } else {
            findViewById(R.id.update_version_activity_button).setOnClickListener(v -> {
                if (resultError.getUrl() != null) {
                    final Uri uri = Uri.parse(resultError.getUrl());
                    final Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        startActivity(viewIntent);
                    } catch (final ActivityNotFoundException e) {
                        // No app available to open the URL; ignore.
                    }
                }
            });
            ( (TextView) findViewById(R.id.update_version_activity_text_app)).setText(resultError.getMessage());
            ( (TextView) findViewById(R.id.update_version_activity_title)).setText(resultError.getTitle());
            findViewById(R.id.update_version_activity_text_OS).setVisibility(View.GONE);
        }
    }
}
