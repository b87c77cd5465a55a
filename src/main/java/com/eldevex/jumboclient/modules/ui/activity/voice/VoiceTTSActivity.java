/*
 * Checks whether text-to-speech can serve a Dutch (nl-NL) voice and finishes with
 * TTS_ACTIVITY_RESULT once it can. onResume and a return from the system TTS settings both run the
 * same check in onActivityResult. The check replaces the shared tts engine with a new one and
 * tests it when initialisation completes. If the check fails the screen stays, so the user can
 * open the settings through goToTTSsettings or quit with back, which reports RESULT_FIRST_USER.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.legacy.ui.R;

import java.util.Locale;

/**
 * Checks that a Dutch text-to-speech voice is available
 */
public class VoiceTTSActivity extends AbstractActivity {

    /**
     * An intent action string, used with setAction to open the system text-to-speech settings
     * screen.
     */
    private final String TTS_SETTINGS_URI = "com.android.settings.TTS_SETTINGS";
    private final int TTS_SETTINGS_REQUEST = 12345;

    private TextToSpeech tts;
    private Locale dutchLocale;

    public static Intent getIntentToStartActivity(final Context pContext) {
        Intent toStart = new Intent(pContext, VoiceTTSActivity.class);
        return toStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dutchLocale = new Locale("nl", "NL");
        setContentView(R.layout.voice_tts);
    }

    public void closeVoiceActivity(View view) {
        setResult(Activity.RESULT_FIRST_USER, null);
        finish();
    }

    public void closeThisActivity(View view) {
        // TTS_ACTIVITY_RESULT marks a passed check. RESULT_FIRST_USER from closeVoiceActivity ends
        // the whole voice flow.
        setResult(VoiceMainActivity.TTS_ACTIVITY_RESULT, null);
        finish();
    }

    public void goToTTSsettings(View view) {
        Intent intent = new Intent();
        intent.setAction(TTS_SETTINGS_URI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, TTS_SETTINGS_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TTS_SETTINGS_REQUEST) {
            // Each check drops the previous engine first, so repeated resumes don't leave engines
            // running.
            if (tts != null) {
                tts.shutdown();
            }
            // onInit runs asynchronously after this assignment, which lets the callback use the
            // tts field.
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(dutchLocale);
                        // isLanguageAvailable returns 0, 1 or 2 for a language, country or variant
                        // match and negative values when the language is missing. So >=
                        // LANG_AVAILABLE accepts any of the three, and an engine whose name
                        // contains the checked substring passes without that test.
                        if (tts.getDefaultEngine().contains("google") || tts.isLanguageAvailable(dutchLocale) >= TextToSpeech.LANG_AVAILABLE) {
                            tts.shutdown();
                            closeThisActivity(null);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        closeVoiceActivity(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reuses the settings-return path to rerun the check on every resume. The result code and
        // null data are not read there.
        onActivityResult(TTS_SETTINGS_REQUEST, RESULT_CANCELED, null);

    }

    @Override
    protected void onDestroy() {
        // Releases an engine whose check never passed, such as when the user backs out.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
