/*
 * Shows a screen that sends the user to this app's system settings page and reports the outcome to
 * the caller. goToSettings opens that page and sets a flag. On the next onResume the screen
 * finishes with RESULT_OK if RECORD_AUDIO is now granted, and otherwise it stays open.
 * closeVoiceActivity ends it with RESULT_FIRST_USER instead.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.legacy.ui.R;

public class VoiceGoToSettingsActivity extends AbstractActivity {


    /**
     * Marks that the settings page was opened, so onResume checks the permission only after such a
     * visit.
     */
    private boolean wentToSettings;

    public static Intent getIntentToStartActivity(Context context){
        return new Intent(context, VoiceGoToSettingsActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wentToSettings = false;

        setContentView(R.layout.activity_voice_go_to_settings);
    }

    public void closeVoiceActivity(View view) {
        // RESULT_FIRST_USER is returned when the user closes this screen.
        setResult(Activity.RESULT_FIRST_USER, null);
        finish();
    }

    public void goToSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK opens the settings page in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        wentToSettings = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the flag, the first onResume after onCreate would finish at once whenever the
        // permission was already granted.
        if (this.wentToSettings) {
            if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // The flag is reset before finishing so a later resume does not set the result
                // again.
                wentToSettings = false;
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
