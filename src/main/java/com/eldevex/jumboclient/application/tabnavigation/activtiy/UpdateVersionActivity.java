/*
 * Shows a forced-update screen filled from a ResultError that the intent carries. getStartIntent
 * packs the error together with a flag. onCreate reads both, logs a page view only on a fresh
 * start, fills in the title and the matching message, and hides the other text. With the flag true
 * the update button is hidden; with it false the button logs an analytics event and opens the
 * error's URL in any app that can view it.
 */
package com.eldevex.jumboclient.application.tabnavigation.activtiy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.httpconnection.result.ResultError;

/**
 * This Activity shows a text either that the OsVersion is unsupported or the AppVersion has to be updated. For an app update a Button opens the update URL.
 */
public class UpdateVersionActivity extends AbstractActivity {


    /**
     * Extra keys written by getStartIntent and read back in onCreate.
     */
    private static final String EXTRA_ERROR = "extra_error";
    private static final String EXTRA_OS_OR_APP = "extra_os_or_app";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caf_update_version_activity);

        // The activity relies on the intent built by getStartIntent; the error's message, title
        // and URL drive the whole screen.
        final ResultError resultError = (ResultError) UpdateVersionActivity.this.getIntent().getExtras().getParcelable(EXTRA_ERROR);
        if (UpdateVersionActivity.this.getIntent().getExtras().getBoolean(EXTRA_OS_OR_APP)) {
            // Logged only on first creation, so a recreated activity, for example after rotation,
            // does not count the page twice.
            if (savedInstanceState == null) {
                getTracker().trackPage(R.string.forcedUpdate_view_forcedUpdateOS);
            }
            ((TextView) findViewById(R.id.update_version_activity_text_OS)).setText(resultError.getErrorMessage());
            ((TextView) findViewById(R.id.update_version_activity_title)).setText(resultError.getTitle());
            findViewById(R.id.update_version_activity_text_app).setVisibility(View.GONE);
            findViewById(R.id.update_version_activity_button).setVisibility(View.GONE);
        } else {
            if (savedInstanceState == null) {
                getTracker().trackPage(R.string.forcedUpdate_view_forcedUpdateApp);
            }
            findViewById(R.id.update_version_activity_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Logged on every tap, before the URL is checked and whether or not an app can
                    // open it.
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.forcedUpdate_category_forcedUpdate),
                            getString(R.string.forcedUpdate_action_forcedUpdate_tapOKtoUpdate),
                            getString(R.string.app_version).toString(), 0L));
                    // Without a URL a tap only logs the event and the screen stays as it is.
                    if (resultError.getUrl() != null) {
                        final Uri uri = Uri.parse(resultError.getUrl());
                        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no app can open the URL; ignore
                        }
                    }


                }
            });
            ((TextView) findViewById(R.id.update_version_activity_text_app)).setText(resultError.getErrorMessage());
            ((TextView) findViewById(R.id.update_version_activity_title)).setText(resultError.getTitle());
            // Hidden so that only the app update message and its button remain visible.
            findViewById(R.id.update_version_activity_text_OS).setVisibility(View.GONE);
        }
    }

    public static Intent getStartIntent(Context context, ResultError resultError, boolean OsOrApp) {
        final Intent intent = new Intent(context, UpdateVersionActivity.class);
        intent.putExtra(EXTRA_ERROR, resultError);
        //true shows the unsupported OS text without the update button,
        //false shows the app update text with the update button
        intent.putExtra(EXTRA_OS_OR_APP, OsOrApp);
        return intent;
    }
}
