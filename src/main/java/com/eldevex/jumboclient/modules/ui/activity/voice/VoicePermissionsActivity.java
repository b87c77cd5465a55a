/*
 * Asks for the microphone permission and tells the caller whether voice can go on.
 * askForPermission starts the system request. A grant finishes with PERMISSION_GIVEN_RESULT. A
 * denial opens VoiceGoToSettingsActivity, whose OK or RESULT_FIRST_USER is passed on as those same
 * two outcomes. Back also ends in closeVoiceActivity.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.legacy.ui.R;

/**
 * VoicePermissions
 */
public class VoicePermissionsActivity extends AbstractActivity {

    /**
     * Only onRequestPermissionsResult compares against this, so results for other request codes
     * are ignored.
     */
    private static final int VOICE_PERMISSION_REQUEST_CODE = 12345;
    public static final int VOICE_GO_TO_SETTING_REQUEST_CODE = 23456;

    public static Intent getIntentToStartActivity(final Context pContext) {
        Intent toStart = new Intent(pContext, VoicePermissionsActivity.class);
        return toStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission request was cancelled
        if (requestCode == VOICE_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // Only the first entry is read, which matches the single RECORD_AUDIO permission asked
            // for in askForPermission. Any other value leaves the activity open.
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_DENIED:
                    // A denial does not finish this activity. It waits for the settings screen's
                    // result in onActivityResult.
                    startActivityForResult(VoiceGoToSettingsActivity.getIntentToStartActivity(this), VOICE_GO_TO_SETTING_REQUEST_CODE);
                    break;
                case PackageManager.PERMISSION_GRANTED:
                    closeThisActivity(null);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled settings screen, or any code other than OK and RESULT_FIRST_USER, leaves
        // this screen showing so the user can ask again.
        if (resultCode != RESULT_CANCELED && requestCode == VOICE_GO_TO_SETTING_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    closeThisActivity(null);
                    break;
                case Activity.RESULT_FIRST_USER:
                    closeVoiceActivity(null);
                    break;
            }
        }
    }


    public void closeVoiceActivity(View view) {
        // RESULT_FIRST_USER ends the whole voice flow. closeThisActivity reports
        // PERMISSION_GIVEN_RESULT instead, after a grant or an OK from the settings screen.
        setResult(Activity.RESULT_FIRST_USER, null);
        finish();
    }

    public void closeThisActivity(View view) {
        setResult(VoiceMainActivity.PERMISSION_GIVEN_RESULT, null);
        finish();
    }


    public void askForPermission(View view) {
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, VOICE_PERMISSION_REQUEST_CODE);
    }

    /**
     * Back quits the voice flow instead of giving a plain cancel, so the caller never sees
     * RESULT_CANCELED from this key.
     */
    @Override
    public void onBackPressed() {
        closeVoiceActivity(null);
    }
}
