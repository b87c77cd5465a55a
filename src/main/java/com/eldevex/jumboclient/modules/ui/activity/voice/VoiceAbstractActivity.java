/*
 * Base activity for screens that listen for spoken Dutch and answer in spoken Dutch. onCreate
 * builds one recognition intent and a recognizer that reports to this activity, and
 * startVoiceRecognitionActivity starts a session and logs an analytics event. The recognizer
 * callbacks here only log, so subclasses override them to act on speech. Subclasses must call
 * initTextToSpeech before speak or isDutchAvailable, and setTextToSpeechInitDone tells them when
 * the engine is ready. speak with a Runnable stores it in a single shared slot, and the utterance
 * listener runs it on the UI thread when speaking ends.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public abstract class VoiceAbstractActivity extends AbstractActivity implements RecognitionListener {

    private static final String TAG = "VoiceFeature";
    protected SpeechRecognizer speechRecognizer;
    private Intent recognizerIntent;
    private Locale dutchLanguage;

    /**
     * Holds one pending callback at a time. A second speak(text, r) replaces one not yet run, and
     * a plain speak(text) leaves it set, so it then runs when that utterance ends.
     */
    private Runnable onUtteranceDone = null;

    protected TextToSpeech textToSpeech;
    private HashMap<String, String> map;
    private Bundle bundle;
    private AudioManager audioManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same nl-NL locale sets the speech language and drives the check in isDutchAvailable.
        dutchLanguage = new Locale("nl", "NL");

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "nl-NL");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());

        // Sets 5000 ms of silence before input counts as possibly or fully complete, and 15 * 1000
        // = 15000 ms as the minimum listening time.
        recognizerIntent.putExtra
                (RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000);
        recognizerIntent.putExtra
                (RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 5000);
        recognizerIntent.putExtra(
                RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 15 * 1000);

        // Partial results make onPartialResults fire during speech, and a maximum of 1 result
        // means each list holds only the best guess at index 0.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

        // The recognizer is created once per activity instance. After finish or onDestroy sets it
        // to null, startVoiceRecognitionActivity does nothing.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }


    public void startVoiceRecognitionActivity() {
        if (speechRecognizer != null) {
            speechRecognizer.startListening(recognizerIntent);
            getTracker().trackEvent(new AnalyticsEvent(this.getString(R.string.voice_category_voice), this.getString(R.string.voice_action_start_listening), null, 0L));
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        Log.d(TAG, "onReadyForSpeech");
    }

    @Override
    public void onBeginningOfSpeech() {
        Log.d(TAG, "onBeginningOfSpeech");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onEndOfSpeech() {
        Log.d(TAG, "onEndOfSpeech");
        getTracker().trackEvent(new AnalyticsEvent(this.getString(R.string.voice_category_voice), this.getString(R.string.voice_action_stop_listening), null, 0L));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        ArrayList strList = partialResults.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION);
        // The stable and unstable parts are joined, so "boodschappen" plus " lijst" logs
        // "boodschappen lijst". Index 0 is read only when both lists are present, and the result
        // is only logged.
        ArrayList unstableStrList = partialResults.getStringArrayList("android.speech.extra.UNSTABLE_TEXT");
        if (strList != null && unstableStrList != null) {
            String typeString = strList.get(0) + (String) unstableStrList.get(0);
            Log.d(TAG, "onPartialResults: " + typeString);
        }

    }

    @Override
    public void onResults(Bundle results) {
        ArrayList strList = results.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION);
        // Reads index 0 with no null or empty check, and only logs it.
        String typeString = (String) strList.get(0);
        Log.d(TAG, "onResults: " + typeString);

    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        Log.d(TAG, "onBufferReceived");
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        Log.d(TAG, "onEvent " + eventType);
    }

    @Override
    public void onError(int errorCode) {
        // Codes 1 to 9 are the SpeechRecognizer ERROR_ values, and any other code goes to the
        // general case. No code restarts listening.
        switch (errorCode) {
            case 1:
                Log.d(TAG, "ERROR_NETWORK_TIMEOUT (1)");
                break;
            case 2:
                Log.d(TAG, "ERROR_NETWORK (2)");
                break;
            case 3:
                Log.d(TAG, "ERROR_AUDIO (3)");
                break;
            case 4:
                Log.d(TAG, "ERROR_SERVER (4)");
                break;
            case 5:
                Log.d(TAG, "ERROR_CLIENT (5)");
                break;
            case 6:
                Log.d(TAG, "ERROR_SPEECH_TIMEOUT (6)");
                break;
            case 7:
                Log.d(TAG, "ERROR_NO_MATCH (7)");
                break;
            case 8:
                Log.d(TAG, "ERROR_RECOGNIZER_BUSY (8)");
                break;
            case 9:
                Log.d(TAG, "ERROR_INSUFFICIENT_PERMISSIONS (9)");
                break;
            default:
                Log.d(TAG, "GENERAL ERROR");
                break;
        }
    }


    protected void initTextToSpeech() {
        // The init listener runs later. Only on SUCCESS does it set Dutch and notify the subclass,
        // so on failure setTextToSpeechInitDone is never called.
        textToSpeech = new TextToSpeech(getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(dutchLanguage);
                setTextToSpeechInitDone();
            }
        });

        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.d("onUtterance Start", utteranceId);

            }

            @Override
            public void onDone(String utteranceId) {
                Log.d("onUtterance Done", utteranceId);

                // onDone arrives off the UI thread, so the callback is posted to it. Clearing the
                // slot makes the callback run only once.
                if (onUtteranceDone != null) {
                    runOnUiThread(onUtteranceDone);
                    onUtteranceDone = null;
                }

            }

            @Override
            public void onError(String utteranceId) {
                Log.d("onUtteranceError", utteranceId);

            }
        });

        map = new HashMap<>();
        // Every utterance uses the id "TextToSpeech". The progress listener reports utterances
        // only when they carry an id, so without it the done callback would never run.
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "TextToSpeech");
        bundle = new Bundle();
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "TextToSpeech");

    }

    protected boolean isDutchAvailable() {
        // Language checks return 0 or more when Dutch is usable and negative values when it is
        // missing. A default engine whose package name contains "google" also passes.
        // initTextToSpeech must have run first.
        return textToSpeech.isLanguageAvailable(dutchLanguage) >= TextToSpeech.SUCCESS || textToSpeech.getDefaultEngine().contains("google");
    }

    protected void speak(CharSequence text) {
        // QUEUE_FLUSH drops any speech still playing or queued before speaking this text.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, "TextToSpeech");
    }

    protected void speak(CharSequence text, Runnable doWhenDone) {
        // The callback is stored before speaking starts so it is already in place when onDone
        // fires.
        onUtteranceDone = doWhenDone;
        speak(text);
    }


    protected abstract void setTextToSpeechInitDone();


    /**
     * A shut-down engine cannot be used again, so after resuming a subclass must call
     * initTextToSpeech again before it calls speak.
     */
    @Override
    public void onPause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        super.onPause();
    }

    @Override
    public void finish() {
        // Stops, cancels and destroys the recognizer, ignoring any error. Setting the field to
        // null makes onDestroy skip it and makes later start calls do nothing.
        try {
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
                speechRecognizer.cancel();
                speechRecognizer.destroy();
            }
        } catch (Exception ignored) {
        }

        speechRecognizer = null;

        super.finish();
    }

    @Override
    public void onDestroy() {
        try {
            // Covers the case where the activity is destroyed without going through finish.
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
        } catch (Exception ignored) {
        }

        speechRecognizer = null;

        super.onDestroy();
    }

    protected void muteAudio(Boolean mute) {
        try {
            // API 23 and later mute through adjustStreamVolume, and older versions use
            // setStreamMute. Flag 0 shows no volume UI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
            }
        } catch (Exception ignored) {
            // A null audioManager, before onCreate has run, ends up here and returns without
            // changing anything.
            if (audioManager == null) return;

            // On failure, make sure the music stream is left unmuted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
        }
    }
}
