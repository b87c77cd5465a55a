/*
 * Runs a spoken shopping-list conversation. Speech recognition results appear as customer chat
 * bubbles and are posted, with the stored conversation context, to a remote conversation endpoint.
 * Its replies are spoken aloud and shown as assistant bubbles, and any product entities they carry
 * are added to the shopping basket. Startup passes a chain of gates through
 * setTextToSpeechInitDone and onActivityResult (microphone permission, speech output language,
 * onboarding with a tooltip sequence) before the opening empty request is sent. Flags such as
 * runningForTheFirstTime, shouldResumeTTS and shouldShowFirstQuestion carry state between these
 * callbacks and decide whether a reply is spoken, kept silent or followed by listening, while
 * setButtonState keeps the microphone control in step.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.api.UxApiService;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipDynamicView;
import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipPopupWindow;
import com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation.Context;
import com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation.VoiceRequest;
import com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation.VoiceResponse;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.recipes.IngredientSLHolder;
import com.obdalio.more.ServiceNavigation;
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.ArrayList;

import kotlin.Lazy;

import org.apache.commons.lang3.StringUtils;
import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;

/**
 * Drives the recognizer callbacks (onReadyForSpeech, onPartialResults, onResults, onError) and the
 * speech output members speak, textToSpeech and speechRecognizer, which are not declared here and
 * so come from VoiceAbstractActivity.
 */
public class VoiceMainActivity extends VoiceAbstractActivity {

    /**
     * onActivityResult switches on these result codes only. The request codes below are handed to
     * startActivityForResult and never read back, so the result code alone decides what happens
     * next.
     */
    public static final int CLOSE_VOICE_ACTIVITY_RESULT = 1;
    public static final int PERMISSION_GIVEN_RESULT = 2;
    public static final int ON_BOARDING_DONE_RESULT = 3;
    public static final int SPECIFY_PRODUCTS_ACTIVITY_RESULT = 4;
    public static final int TTS_ACTIVITY_RESULT = 5;
    public static final int VOICE_HELP_RESULT = 6;

    public static final int PERMISSION_ACTIVITY_REQUEST = 2;
    public static final int ON_BOARDING_ACTIVITY_REQUEST = 3;
    public static final int SPECIFY_PRODUCTS_ACTIVITY_REQUEST = 4;
    public static final int TTS_ACTIVITY_REQUEST = 5;
    public static final int VOICE_HELP_REQUEST = 6;

    private MessagesList messagesList;
    private ArrayList<ChatMessage> chatMessageList;
    private MessagesListAdapter<ChatMessage> messagesListAdapter;

    /**
     * True while onboarding is in progress. It stops setTextToSpeechInitDone from sending the
     * opening request and makes the next reply that visits the "Start" node silent, after which
     * sendToWatson clears it.
     */
    private boolean runningForTheFirstTime;

    /**
     * Shared id counter for both bubble kinds. It is pre-incremented, so the first bubble gets id
     * "1" and ids stay unique across both speakers.
     */
    private int messageNumber = 0;

    /**
     * Last combined partial transcript, used to skip repeated partial callbacks; onReadyForSpeech
     * resets it for each new utterance.
     */
    private String lastPartialText = "";

    /**
     * Bubble of the utterance still being recognised; null means the next partial or final result
     * opens a new bubble.
     */
    private ChatMessage currentChatMessage = null;

    private ImageView microphoneContainer;
    private ImageView microphoneImg;
    private ImageView dottedProgressBar;
    private ProgressBar roundedSpinner;
    private AnimationDrawable animationDrawable;

    private ImageView specifyProductsButton;
    private TypefaceTextView specifyProductsBadge;
    private Animation popAnimation;
    /**
     * Products added by voice in this session. They drive the badge count, are passed to and
     * replaced by the specify-products screen, and make closing ask for confirmation when the list
     * is not empty.
     */
    private ArrayList<AbstractSLI> vagueTerms;

    /**
     * Conversation context from the latest successful reply, sent back with every utterance; null
     * until the first reply arrives.
     */
    private Context voiceContext;

    /**
     * Set each time this class starts listening; onError measures against it to decide whether a
     * no-match is retried.
     */
    private Long voiceRecognitionStartTime = null;

    /**
     * When true, the next call to startVoiceRecognitionActivity first shows the ask-for-products
     * question bubble and then clears the flag.
     */
    private boolean shouldShowFirstQuestion;
    /**
     * Set on return from the help or specify-products screen, so the reopening reply that visits
     * "Start" is neither spoken nor shown.
     */
    private boolean shouldResumeTTS;

    private static final String TAG = "VoiceFeature";

    /**
     * Koin lazies resolve their service on the first getValue call, not when the activity is
     * constructed.
     */
    private final Lazy<UxApiService> uxApiService = KoinJavaComponent.inject(UxApiService.class);

    private Lazy<LegacyUINavigation> navigation = KoinJavaComponent.inject(LegacyUINavigation.class);

    private Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    /**
     * Microphone control states, each mapped to a set of visible views in setButtonState.
     */
    private enum BtnState {
        STANDBY, LISTENING, SENDING
    }

    public static Intent getIntentToStartActivity(android.content.Context context) {
        return new Intent(context, VoiceMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.voice_main);

        // Counts launches that come through the app shortcut, which are flagged by a boolean
        // extra.
        if (getIntent().getBooleanExtra(getString(R.string.analytics_key_shortcut), false)) {
            analytics.trackEventFromOutside(getString(R.string.shortcut_category),
                    getString(R.string.shortcut_action),
                    getString(R.string.shortcut_event_label_voice));
        }

        analytics.trackScreenBasedOnLatest(this, "voice", "voice");

        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.voice_category_voice),
                getString(R.string.voice_action_start_voice_session), null, 0L));

        shouldShowFirstQuestion = false;
        shouldResumeTTS = false;

        initTextToSpeech();

        runningForTheFirstTime = false;
        // Empty at start, so the specify button stays disabled and closing needs no confirmation.
        vagueTerms = new ArrayList<>();

        specifyProductsButton = findViewById(R.id.btn_specify_products);
        specifyProductsButton.setImageDrawable(getResources()
                .getDrawable(R.drawable.voice_specify_disabled));
        specifyProductsButton.setClickable(false);
        specifyProductsBadge = findViewById(R.id.voice_specify_products_badge);

        microphoneContainer = findViewById(R.id.microphone_container);
        microphoneImg = findViewById(R.id.btn_microphone);
        dottedProgressBar = findViewById(R.id.dotted_progressbar);
        roundedSpinner = findViewById(R.id.rounded_spinner);
        dottedProgressBar.setBackgroundResource(R.drawable.dotted_progressbar_sequence);
        animationDrawable = (AnimationDrawable) dottedProgressBar.getBackground();

        messagesList = findViewById(R.id.messagesList);

        popAnimation = AnimationUtils.loadAnimation(this, R.anim.badge_pop);
        specifyProductsBadge.setAnimation(popAnimation);

        // Customer and assistant messages get separate bubble layouts, outgoing and incoming.
        MessageHolders holders = new MessageHolders()
                .setIncomingTextLayout(R.layout.voice_chat_bubble_incoming)
                .setOutcomingTextLayout(R.layout.voice_chat_bubble_outcoming);

        // We don't need the image so we pass null
        messagesListAdapter = new MessagesListAdapter<>("Customer", holders, null);

        messagesList.setAdapter(messagesListAdapter, false);

        // The spinner shows and the microphone stays locked until a first reply or a gate screen
        // moves the state on.
        setButtonState(BtnState.SENDING);
    }

    @Override
    protected void setTextToSpeechInitDone() {
        // Gates run in order: microphone permission on Android 6 and later, then speech output
        // language, then onboarding. Each opens its own screen, and onActivityResult resumes the
        // chain from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkCallingOrSelfPermission(
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Intent intent = VoicePermissionsActivity.getIntentToStartActivity(this);
            startActivityForResult(intent, PERMISSION_ACTIVITY_REQUEST);
        } else if (!isDutchAvailable()) {
            Intent intent = VoiceTTSActivity.getIntentToStartActivity(this);
            startActivityForResult(intent, TTS_ACTIVITY_REQUEST);
        } else if (JumboClassWiring.getTooltipPreferencesDao().shouldShowVoiceOnBoarding()) {
            // Marks onboarding as running, so the later tooltip chain sends the opening request
            // instead of this method.
            runningForTheFirstTime = true;
            Intent intent = VoiceOnBoardingActivity.getIntentToStartActivity(this);
            startActivityForResult(intent, ON_BOARDING_ACTIVITY_REQUEST);
        } else {
            // During onboarding the opening request is left to readOnBoardingSentences; otherwise
            // an empty payload opens the conversation.
            if (!runningForTheFirstTime) {
                sendToWatson(new Object());
            }
        }
    }

    /**
     * Posts the payload asynchronously with the spinner shown. The callback restores standby,
     * stores the returned context and picks a branch by visited node and entities. Every branch
     * that doesn't return early ends by adding the reply as an assistant bubble.
     */
    private void sendToWatson(Object payload) {
        setButtonState(BtnState.SENDING);
        Call<VoiceResponse> conversation = uxApiService.getValue().postConversation(payload);
        conversation.enqueue(new Callback<VoiceResponse>() {
            @Override
            public void onResponse(Call<VoiceResponse> call,
                    Response<VoiceResponse> response) {
                VoiceMainActivity.this.setButtonState(BtnState.STANDBY);
                if (response.isSuccessful()) {

                    // The context is saved before branching, so later utterances continue from
                    // this reply even when it stays silent.
                    VoiceMainActivity.this.voiceContext = response.body().context;

                    StringBuilder watsonText = new StringBuilder(response.body().output);

                    // A visit to the "Start" node means the conversation was opened or reopened;
                    // why it was opened decides whether the greeting is spoken.
                    if (response.body().nodesVisited.contains("Start")) {
                        VoiceMainActivity.this.shouldShowFirstQuestion = false;
                        // Opening request from onboarding: the spoken onboarding sentences stand
                        // in for the greeting. The microphone stays locked until their follow-up
                        // runnable starts listening, and no bubble is added.
                        if (VoiceMainActivity.this.runningForTheFirstTime) {
                            VoiceMainActivity.this.microphoneContainer.setClickable(false);
                            VoiceMainActivity.this.runningForTheFirstTime = false;
                            return;
                        } else {
                            // Reopened after the help or specify screen: stay quiet and let the
                            // ask-for-products bubble appear when listening next starts.
                            if (VoiceMainActivity.this.shouldResumeTTS) {
                                VoiceMainActivity.this.shouldResumeTTS = false;
                                VoiceMainActivity.this.shouldShowFirstQuestion = true;
                                return;
                            } else {
                                // Normal start: speak the greeting, then start listening.
                                VoiceMainActivity.this.speak(watsonText.toString(),
                                        VoiceMainActivity.this
                                                .getStartVoiceActivityRunnable());
                                VoiceMainActivity.this.setButtonState(BtnState.STANDBY);
                            }
                        }
                    } else if (!response.body().entities.isEmpty()) {
                        // With two or more products, each is listed on its own line. For example,
                        // output "Added" with entities milk and bread gives "Added\n - Milk\n -
                        // Bread"; a single product is not listed.
                        if (response.body().entities.size() > 1) {
                            for (String entity : response.body().entities) {
                                watsonText.append("\n - ").append(
                                        StringUtils.capitalize(entity));
                            }
                        }
                        // Each entity is added to the basket with quantity 1 and also kept in
                        // vagueTerms for the specify screen. A failure for one entity doesn't stop
                        // the others.
                        for (String entity : response.body().entities) {
                            try {
                                VoiceMainActivity.this.shoppingBasket.getValue()
                                        .addIncreaseItem(new SLIIngredient(
                                                        new IngredientSLHolder(
                                                                StringUtils.capitalize(
                                                                        entity),
                                                                "Voice", 1)
                                                        , null, null));
                                VoiceMainActivity.this.vagueTerms.add(new SLIIngredient(
                                        new IngredientSLHolder(
                                                StringUtils.capitalize(entity), "Voice", 1)
                                        , null, null));
                            } catch (ShoppingListException | BasketException e) {
                                Log.e(TAG, "add products to the shopping list error");
                                String errorText = VoiceMainActivity.this
                                        .getString(R.string.voice_error_message);
                                // The error sentence is appended at most once, however many
                                // entities fail.
                                if (watsonText.indexOf(errorText) < 0) {
                                    watsonText.append("\n").append(errorText);
                                }
                            }
                        }
                        VoiceMainActivity.this.setBadgeCount();
                        // The analytics label joins the raw entities, e.g. "milk : bread".
                        VoiceMainActivity.this.getTracker().trackEvent(
                                new AnalyticsEvent(
                                        VoiceMainActivity.this.getString(
                                                R.string.voice_category_voice),
                                        VoiceMainActivity.this.getString(
                                                R.string.voice_action_add_products_to_sl),
                                        TextUtils.join(" : ", response.body().entities), 0L));
                        // No follow-up runnable, so listening does not restart. The pending
                        // question bubble appears instead when the user next taps the microphone.
                        VoiceMainActivity.this.speak(watsonText.toString(), null);
                        VoiceMainActivity.this.shouldShowFirstQuestion = true;
                    } else {
                        // Ending node: lock the microphone, speak the farewell, then close after a
                        // short delay.
                        if (response.body().nodesVisited.contains("Conversation ending")) {
                            VoiceMainActivity.this.shouldShowFirstQuestion = false;
                            VoiceMainActivity.this.microphoneContainer.setClickable(false);
                            VoiceMainActivity.this.speak(watsonText.toString(),
                                    VoiceMainActivity.this.getCloseVoiceActivityRunnable());
                        } else {
                            VoiceMainActivity.this.shouldShowFirstQuestion = true;
                            // A question mark anywhere in the reply makes the app listen right
                            // after speaking; statements wait for a tap.
                            if (watsonText.toString().contains("?")) {
                                VoiceMainActivity.this
                                        .speak(watsonText.toString(), VoiceMainActivity.this
                                                .getStartVoiceActivityRunnable());
                            } else {
                                VoiceMainActivity.this.speak(watsonText.toString(), null);
                            }
                        }
                    }
                    VoiceMainActivity.this.addWatsonChatBubble(watsonText.toString());
                } else {
                    // HTTP errors and transport failures both end in the same spoken error bubble
                    // and a Crashlytics report.
                    VoiceMainActivity.this.displayErrorMessage();

                    FirebaseCrashlytics.getInstance().recordException(
                            new Exception(response.message() + " :: " + response.errorBody()
                                    .toString()));
                }
            }

            @Override
            public void onFailure(Call<VoiceResponse> call, Throwable t) {
                VoiceMainActivity.this.displayErrorMessage();
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        });
    }

    private void showAskForProductsQuestion() {
        // Show this question if not receiving voice input after Watson speech TTS
        if (shouldShowFirstQuestion) {
            addWatsonChatBubble(getString(R.string.voice_add_to_sl_first_question));
            shouldShowFirstQuestion = false;
        }
    }

    /**
     * Updates the badge number and replays the pop animation. It only ever enables the button;
     * onActivityResult handles the empty case.
     */
    private void setBadgeCount() {
        specifyProductsBadge.setText(String.valueOf(vagueTerms.size()));
        specifyProductsBadge.startAnimation(popAnimation);

        if (!vagueTerms.isEmpty()) {
            specifyProductsButton.setImageDrawable(getResources()
                    .getDrawable(R.drawable.voice_specify_products_selector));
            specifyProductsButton.setClickable(true);
            specifyProductsBadge.setVisibility(View.VISIBLE);
        }
    }

    private void displayErrorMessage() {
        // Standby makes the microphone clickable, so the lock has to follow it to keep the
        // microphone disabled after an error.
        setButtonState(BtnState.STANDBY);
        microphoneContainer.setClickable(false);

        addWatsonChatBubble(getString(R.string.voice_error_message));
        speak(getString(R.string.voice_error_message), null);
    }

    private Runnable getCloseVoiceActivityRunnable() {
        // Runs after the farewell speech. The extra one-second delay is posted on a Handler bound
        // to the calling thread's looper.
        return new Runnable() {
            public void run() {
                new Handler().postDelayed(() -> destroyVoiceActivity(), 1000);
            }
        };
    }

    /**
     * Used as the after-speech callback, so listening resumes once a reply has been spoken.
     */
    private Runnable getStartVoiceActivityRunnable() {
        return new Runnable() {
            public void run() {
                startVoiceRecognitionActivity(null);
            }
        };
    }

    /**
     * Runs after the onboarding sentences finish: standby unlocks the microphone, then listening
     * starts.
     */
    private Runnable sendFirstMessageAfterOnBoardingToWatson() {
        return () -> {
            setButtonState(BtnState.STANDBY);
            startVoiceRecognitionActivity(null);
        };
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Unmutes after a possibly muted retry from onError, switches to the listening animation
        // and resets the partial-text filter.
        super.onReadyForSpeech(params);
        muteAudio(false);
        setButtonState(BtnState.LISTENING);
        lastPartialText = "";
    }

    @Override
    public void onPartialResults(Bundle results) {
        // Raw ArrayList types, so each element is cast to String below.
        final ArrayList data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        final ArrayList unstableText = results
                .getStringArrayList("android.speech.extra.UNSTABLE_TEXT");

        if (data == null || unstableText == null) {
            return;
        }

        // The first stable hypothesis plus the first unstable tail form the live transcript; for
        // example "add mil" plus "k" gives "add milk".
        String partialText = (String) data.get(0) + (String) unstableText.get(0);

        // Identical consecutive partials are ignored, so the bubble is only updated when the text
        // changes.
        if (partialText.equals(lastPartialText)) {
            return;
        }

        lastPartialText = partialText;

        addOrUpdateCustomerChatBubble(StringUtils.capitalize(partialText));

        Log.d(TAG, "onPartialResults: " + partialText);
    }

    private void addWatsonChatBubble(String text) {
        addChatBubble(new ChatMessage(String.valueOf(++messageNumber), text, "Watson"));
    }

    /**
     * Creates the utterance bubble on the first partial and updates that same message in place
     * afterwards, so one utterance never spans several bubbles.
     */
    private void addOrUpdateCustomerChatBubble(String text) {
        if (currentChatMessage == null) {
            currentChatMessage = new ChatMessage(String.valueOf(++messageNumber),
                    text, "Customer");
            addChatBubble(currentChatMessage);
        } else {
            currentChatMessage.setText(text);
            messagesListAdapter.update(currentChatMessage);
        }
    }

    /**
     * Each bubble is wrapped in a fresh one-item list for addToEnd, then the list scrolls to the
     * newest item.
     */
    private void addChatBubble(ChatMessage chatMessage) {
        chatMessageList = new ArrayList<>();
        chatMessageList.add(chatMessage);
        messagesListAdapter.addToEnd(chatMessageList, false);
        messagesList.scrollToPosition(messagesListAdapter.getItemCount() - 1);
    }

    @Override
    public void onResults(Bundle results) {
        // Listening is over. Return to standby, show the top hypothesis as the final bubble text,
        // detach the bubble so the next utterance opens a new one, then send the text with the
        // stored context.
        setButtonState(BtnState.STANDBY);
        ArrayList speechResults = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        String voiceSpeech = (String) speechResults.get(0);

        addOrUpdateCustomerChatBubble(StringUtils.capitalize(voiceSpeech));

        currentChatMessage = null;

        sendToWatson(new VoiceRequest(voiceSpeech, voiceContext));

        Log.d(TAG, "onResults: " + voiceSpeech);
    }

    @Override
    public void onError(int error) {
        super.onError(error);
        // if we get a "no match" error just right after startVoiceRecognition()
        // call SpeechRecognizer again.
        if (error == SpeechRecognizer.ERROR_NO_MATCH && voiceRecognitionStartTime != null
                && System.currentTimeMillis()
                - voiceRecognitionStartTime
                < 5000) {
            // The retry goes through the base method, so the start time is not refreshed and the
            // five-second window stays counted from the user's own start. For example, with a
            // start at 0 ms, a no-match at 1200 ms retries, but another at 5600 ms falls through
            // to the standby branch.
            muteAudio(true);
            super.startVoiceRecognitionActivity();
        } else {
            // Network and server errors show the spoken error and leave the microphone locked. Any
            // other error returns to standby and drops the unfinished utterance bubble.
            if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT
                    || error == SpeechRecognizer.ERROR_NETWORK
                    || error == SpeechRecognizer.ERROR_SERVER) {
                muteAudio(false);
                displayErrorMessage();
            } else {
                muteAudio(false);
                setButtonState(BtnState.STANDBY);
                if (currentChatMessage != null) {
                    messagesListAdapter.deleteById(String.valueOf(currentChatMessage.getId()));
                    currentChatMessage = null;
                }
            }
        }
    }

    /**
     * Takes a View parameter for layout click binding; code calls it with null. It records the
     * start time used by onError, stops speech output, shows any pending question bubble, then
     * starts the recognizer.
     */
    public void startVoiceRecognitionActivity(View view) {
        voiceRecognitionStartTime = System.currentTimeMillis();
        textToSpeech.stop();
        showAskForProductsQuestion();
        super.startVoiceRecognitionActivity();
    }

    public void openVoiceHelpActivity(View view) {
        Intent voiceHelpIntent = VoiceHelpActivity.getIntentToStartActivity(this);
        startActivityForResult(voiceHelpIntent, VOICE_HELP_REQUEST);
    }

    /**
     * Sends the session's products under "vagueTermsList"; the edited list comes back under the
     * same key in onActivityResult.
     */
    public void openVoiceSpecifyProducts(View view) {
        Intent voiceSpecifyProductsIntent = VoiceSpecifyProductsActivity
                .getIntentToStartActivity(this);
        voiceSpecifyProductsIntent.putParcelableArrayListExtra("vagueTermsList", vagueTerms);
        startActivityForResult(voiceSpecifyProductsIntent, SPECIFY_PRODUCTS_ACTIVITY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = null;
        // Only resultCode is examined. Activity.RESULT_OK (-1) and RESULT_CANCELED (0) match no
        // case and leave the screen as it is.
        switch (resultCode) {
            case CLOSE_VOICE_ACTIVITY_RESULT:
                destroyVoiceActivity();
                break;
            case PERMISSION_GIVEN_RESULT:
                // Continues the remaining startup gates in the same order as
                // setTextToSpeechInitDone.
                if (!isDutchAvailable()) {
                    intent = VoiceTTSActivity.getIntentToStartActivity(this);
                    startActivityForResult(intent, TTS_ACTIVITY_REQUEST);
                } else if (JumboClassWiring.getTooltipPreferencesDao()
                        .shouldShowVoiceOnBoarding()) {
                    // Start on boarding process
                    runningForTheFirstTime = true;
                    intent = VoiceOnBoardingActivity.getIntentToStartActivity(this);
                    startActivityForResult(intent, ON_BOARDING_ACTIVITY_REQUEST);
                } else {
                    initTextToSpeech();
                }
                break;
            case ON_BOARDING_DONE_RESULT:
                // Onboarding has finished: speech output is set up again and the tooltip chain
                // begins, with runningForTheFirstTime still true from when onboarding was
                // launched.
                initTextToSpeech();
                startTooltipsOnboarding();
                break;
            case SPECIFY_PRODUCTS_ACTIVITY_RESULT:
                // goToShoppingList ends the session and opens the basket; otherwise the returned
                // list replaces vagueTerms.
                boolean goFromSpecifyToShoppingList = data
                        .getBooleanExtra("goToShoppingList", false);
                if (goFromSpecifyToShoppingList) {
                    destroyVoiceActivity();
                    KoinJavaComponent.<ServiceNavigation>get(ServiceNavigation.class).navigateToBasket(this);
                } else {
                    vagueTerms = data.getParcelableArrayListExtra("vagueTermsList");
                    // An emptied list disables the button and hides the badge, which setBadgeCount
                    // never does.
                    if (vagueTerms.size() == 0) {
                        specifyProductsButton.setClickable(false);
                        specifyProductsButton.setImageDrawable(getResources()
                                .getDrawable(R.drawable.voice_specify_disabled));
                        specifyProductsBadge.setVisibility(View.GONE);
                    } else {
                        setBadgeCount();
                    }
                    initTextToSpeech();
                    // Makes the reopening reply silent; sendToWatson checks this flag in its
                    // "Start" branch.
                    shouldResumeTTS = true;
                }
                break;
            case TTS_ACTIVITY_RESULT:
                // After the language screen, only the onboarding gate remains.
                if (JumboClassWiring.getTooltipPreferencesDao().shouldShowVoiceOnBoarding()) {
                    runningForTheFirstTime = true;
                    intent = VoiceOnBoardingActivity.getIntentToStartActivity(this);
                    startActivityForResult(intent, ON_BOARDING_ACTIVITY_REQUEST);
                } else {
                    initTextToSpeech();
                }
                break;
            case VOICE_HELP_RESULT:
                initTextToSpeech();
                // Same silent resume as after the specify-products screen.
                shouldResumeTTS = true;
                break;
        }
    }

    /**
     * STANDBY leaves the frame animation running but hidden, LISTENING starts it and SENDING stops
     * it. Only STANDBY makes the microphone clickable.
     */
    private void setButtonState(BtnState btnState) {
        switch (btnState) {
            case STANDBY:
                microphoneImg.setVisibility(View.VISIBLE);
                dottedProgressBar.setVisibility(View.GONE);
                roundedSpinner.setVisibility(View.GONE);
                microphoneContainer.setClickable(true);
                break;
            case LISTENING:
                microphoneImg.setVisibility(View.GONE);
                dottedProgressBar.setVisibility(View.VISIBLE);
                roundedSpinner.setVisibility(View.GONE);
                microphoneContainer.setClickable(false);
                animationDrawable.start();
                break;
            case SENDING:
                microphoneImg.setVisibility(View.GONE);
                dottedProgressBar.setVisibility(View.GONE);
                roundedSpinner.setVisibility(View.VISIBLE);
                microphoneContainer.setClickable(false);
                animationDrawable.stop();
                break;
        }
    }

    /**
     * Bound from the layout. Cancels recognition so no results are delivered, then returns to
     * standby.
     */
    public void stopListening(View view) {
        speechRecognizer.cancel();
        setButtonState(BtnState.STANDBY);
    }

    /**
     * Closes at once when nothing was added by voice, otherwise asks first; back presses take the
     * same route.
     */
    public void closeVoiceActivity(View view) {
        if (vagueTerms.isEmpty()) {
            destroyVoiceActivity();
        } else {
            showClosingDialog();
        }
    }

    private void showClosingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.voice_closing_dialog_title);
        builder.setMessage(R.string.voice_closing_dialog_message);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        // Only OK ends the session; Cancel has no listener and just dismisses the dialog.
        builder.setPositiveButton(R.string.dialog_ok,
                (dialog, which) -> destroyVoiceActivity());

        AlertDialog dialog = builder.create();
        dialog.show();
        // Speech output and listening stop as soon as the dialog opens, whichever button is chosen
        // later.
        textToSpeech.stop();
        stopListening(null);
    }

    /**
     * Every exit path ends here, so the end-of-session event is tracked before finish.
     */
    private void destroyVoiceActivity() {
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.voice_category_voice),
                getString(R.string.voice_action_end_voice_session), null, 0L));
        finish();
    }

    @Override
    public void onBackPressed() {
        closeVoiceActivity(null);
    }

    /**
     * Locks the microphone and starts the tooltip chain at the first tip not yet shown. Each tip's
     * dismiss callback opens the next, and the last one reads the onboarding sentences. If no tip
     * is pending, the flag is cleared so the opening request goes out once speech output is ready.
     */
    private void startTooltipsOnboarding() {
        setButtonState(BtnState.STANDBY);
        // STANDBY makes the microphone clickable, so it is locked again while the tooltips are
        // showing.
        microphoneContainer.setClickable(false);

        if (JumboClassWiring.getTooltipPreferencesDao().shouldDisplayVoiceMicrophoneTooltip()) {
            showVoiceMicrophoneTooltip();
        } else if (JumboClassWiring.getTooltipPreferencesDao()
                .shouldDisplayVoiceSpecifyProductsTooltip()) {
            showVoiceSpecifyProductsTooltip();
        } else if (JumboClassWiring.getTooltipPreferencesDao().shouldDisplayVoiceHelpTooltip()) {
            showVoiceHelpTooltip();
        } else {
            runningForTheFirstTime = false;
        }
    }

    /**
     * Marks the tip as shown right after displaying it, so a later start resumes the chain at the
     * next pending tip; dismissing it opens the specify-products tip.
     */
    private void showVoiceMicrophoneTooltip() {
        new ToolTipPopupWindow(this,
                R.layout.voice_microphone_tooltip,
                ToolTipDynamicView.AnchorPointOrientation.BOTTOM,
                findViewById(R.id.voice_main_layout),
                R.id.microphone_container,
                ToolTipDynamicView.AnchorPointOrientation.BOTTOM,
                () -> {
                    showVoiceSpecifyProductsTooltip();
                    // Unit.INSTANCE satisfies the Kotlin function type the popup expects as its
                    // dismiss callback.
                    return Unit.INSTANCE;
                },
                null)
                .showPopup();
        JumboClassWiring.getTooltipPreferencesDao().setVoiceMicrophoneTootip();
    }

    /**
     * Second tip, anchored bottom-right on the specify button; dismissing it opens the help tip.
     */
    private void showVoiceSpecifyProductsTooltip() {
        new ToolTipPopupWindow(this,
                R.layout.voice_specify_products_tooltip,
                ToolTipDynamicView.AnchorPointOrientation.BOTTOMRIGHT,
                findViewById(R.id.voice_main_layout),
                R.id.btn_specify_products,
                ToolTipDynamicView.AnchorPointOrientation.BOTTOMRIGHT,
                () -> {
                    showVoiceHelpTooltip();
                    return Unit.INSTANCE;
                },
                null)
                .showPopup();
        JumboClassWiring.getTooltipPreferencesDao().setVoiceSpecifyProductsTootip();
    }

    /**
     * Last tip, anchored on the help button; dismissing it reads the onboarding sentences.
     */
    private void showVoiceHelpTooltip() {
        new ToolTipPopupWindow(this,
                R.layout.voice_help_tooltip,
                ToolTipDynamicView.AnchorPointOrientation.TOPLEFT,
                findViewById(R.id.voice_main_layout),
                R.id.btn_faq,
                ToolTipDynamicView.AnchorPointOrientation.TOPLEFT,
                () -> {
                    readOnBoardingSentences();
                    return Unit.INSTANCE;
                },
                null)
                .showPopup();
        JumboClassWiring.getTooltipPreferencesDao().setVoiceHelpTootip();
    }

    /**
     * Speaks the onboarding text with listening as the follow-up and sends the opening request at
     * the same time. With runningForTheFirstTime set, the reply's greeting is stored but neither
     * spoken nor shown, and the onboarding text appears as the assistant bubble instead.
     */
    private void readOnBoardingSentences() {
        speak(getResources().getString(R.string.voice_onboarding_sentences_to_be_speeched),
                sendFirstMessageAfterOnBoardingToWatson());
        runningForTheFirstTime = true;
        sendToWatson(new Object());
        addWatsonChatBubble(
                getResources().getString(R.string.voice_onboarding_sentences_to_be_speeched));
    }
}
