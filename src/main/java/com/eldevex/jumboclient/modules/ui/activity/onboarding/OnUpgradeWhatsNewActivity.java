/*
 * Shows an update notes web page and sends the user on when they tap the continue button. onCreate
 * embeds a web view fragment with a fixed URL and sets two preference flags. The click listener
 * clears one of those flags, then routes the user by login state. Logged-in users trigger a
 * one-shot loader that fetches the push notification permission status behind a progress dialog.
 * Depending on that status, the app either opens PushPermissionActivity for a result or goes to
 * the home screen. A failed lookup also goes home.
 */
package com.eldevex.jumboclient.modules.ui.activity.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ui.activity.account.login.PushPermissionActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.MyJumboWebViewFragment;
import com.obdalio.service.legacy.preferences.JumboSharedPreferences;
import com.obdalio.view.NavigationHomeActivity;
import com.obdalio.legacy.ui.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Displays the what's new in the current version of the app to users
 */
public class OnUpgradeWhatsNewActivity extends BaseToolbarActivity {

    /**
     * Lets onCreate detect a fragment restored after recreation, so the web view is added only
     * once.
     */
    private static final String MY_JUMBO_WEBVIEW_FRAGMENT_TAG = "MY_JUMBO_WEBVIEW_FRAGMENT_TAG";

    /**
     * The same id is used by initLoader and by both destroyLoader calls, so they all act on one
     * loader.
     */
    private static final int LOADER_PUSH = 0;
    /**
     * Matched in onActivityResult to recognise the return from PushPermissionActivity.
     */
    private final int REQUEST_PUSH_PREFERENCE = 1;

    /**
     * Stays null until the loader first starts loading, which is why dismissLoadingDialog checks
     * for null.
     */
    private CafProgressDialog dialog;

    /**
     * Resolved on the first getValue call and reused after that.
     */
    private final Lazy<JumboSharedPreferences> sharedPreferences = KoinJavaComponent.inject(JumboSharedPreferences.class);

    public static Intent getStartIntent(final Context context) {
        return new Intent(context, OnUpgradeWhatsNewActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myjumbo_webview_activity);
        setTitle(R.string.onboarding_label_whatsNewTitle);

        final String serviceUrl = new Uri.Builder()
                .scheme("https")
                .encodedAuthority("mobileapi.grocer.example")
                .appendPath("v14")
                .appendPath("redirect")
                .appendPath("update")
                .build()
                .toString();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the fragment by itself, so
        // adding another here would stack two web views.
        if (fragmentManager.findFragmentByTag(MY_JUMBO_WEBVIEW_FRAGMENT_TAG) == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.webview_fragment_container, MyJumboWebViewFragment.newInstance(serviceUrl), MY_JUMBO_WEBVIEW_FRAGMENT_TAG);
            transaction.commit();
        }

        findViewById(R.id.onboarding_whats_new_button).setOnClickListener(onClickListener);

        // Both flags are written every time the activity is created, including recreations.
        sharedPreferences.getValue().setWhatsNewPageShownInCurrentVersion(true);
        sharedPreferences.getValue().setOnboardingCompleted(true);
    }

    /**
     * Logged-in users must wait for the asynchronous push status check, while anonymous users go
     * straight to the home screen.
     */
    final View.OnClickListener onClickListener = (v) -> {
        sharedPreferences.getValue().setWhatsNewPageShownInCurrentVersion(false);
        if (JumboClassWiring.getAccountDao().isLoggedIn()) {
            getPushPrefStatus();
        } else {
            continueToNextModule();
        }


    };

    private void getPushPrefStatus() {
        // initLoader reuses an existing loader with the same id instead of creating a new one, so
        // a result is only fetched again after destroyLoader.
        getSupportLoaderManager().initLoader(LOADER_PUSH, null, new JumboBaseLoaderResultHandler<Boolean>() {

            @Override
            public JumboBaseLoader<Boolean> onCreateBaseLoader() {
                return new JumboBaseLoader<Boolean>(OnUpgradeWhatsNewActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Boolean> resultHandler) {
                        showLoadingDialog();
                        // The loader passes itself as the callback, and the DAO's result reaches
                        // onLoaderTaskSuccess or onLoaderTaskFailed below.
                        JumboClassWiring.getPushNotificationPreferencesDao().getPushNotificationsPermissionStatus(this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Boolean pushEnabled) {
                // Destroying the loader means the next button tap starts a fresh request instead
                // of reusing this result.
                getSupportLoaderManager().destroyLoader(LOADER_PUSH);
                dismissLoadingDialog();
                // true opens the push permission screen and waits for its result, while false
                // continues at once.
                if (pushEnabled) {
                    Intent intentToStartActivity = PushPermissionActivity.getIntentToStartActivity(OnUpgradeWhatsNewActivity.this);
                    startActivityForResult(intentToStartActivity, REQUEST_PUSH_PREFERENCE);
                } else {
                    continueToNextModule();
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // A failed lookup does not block the user: the dialog closes and navigation goes
                // on as if no prompt were needed.
                getSupportLoaderManager().destroyLoader(LOADER_PUSH);
                dismissLoadingDialog();
                continueToNextModule();
            }

        });
    }


    private void continueToNextModule() {
        final Intent intent = NavigationHomeActivity.Companion.newIntent(this);
        // NEW_TASK with CLEAR_TASK empties the current task, so Back from the home screen cannot
        // return to this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void showLoadingDialog() {
        dialog = new CafProgressDialog(this);
        // Back can cancel the dialog, but the loader keeps running and its callbacks still fire.
        dialog.setCancelable(true);

        dialog.show();
    }

    private void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK moves on. Any other result, such as the user backing out, leaves them on
        // this page.
        if ((requestCode == REQUEST_PUSH_PREFERENCE) && (resultCode == Activity.RESULT_OK)) {
            continueToNextModule();
        }
    }
}
