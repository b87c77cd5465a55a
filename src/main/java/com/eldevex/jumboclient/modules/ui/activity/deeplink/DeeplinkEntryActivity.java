package com.eldevex.jumboclient.modules.ui.activity.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.view.NavigationHomeActivity;
import com.obdalio.onboarding.OnBoardingActivity;

/**
 * 
 *         This class is used only when the user accesses the app via an deeplink
 *         entry point.<br>
 *         The deeplink URI is passed on to the
 *         {@link NavigationHomeActivity}, unless the onboarding is shown first.
 */
public class DeeplinkEntryActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Requires the launch intent to carry a URI. Its last path segment is tracked as the event
        // label.
        String productId = getIntent().getData().getLastPathSegment();

        // track that the user has used an deeplink entry point
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.deepLink_category_deepLink),
                        getString(R.string.deepLink_action_deepLink_deepLink), productId, 0L));

        // if this is the first launch of the app, show onboarding (tutorial)
        boolean hasShownOnBoarding = CafClassWiring.getUserSettingsManager().readBoolean(
                "key_shown_on_boarding_tutorial", true);

        // In this branch the deeplink URI is not forwarded. NEW_TASK together with CLEAR_TASK
        // leaves onboarding as the only activity in a fresh task.
        if (hasShownOnBoarding) {
            Intent onBoardingIntent = OnBoardingActivity.Companion.getIntentToStartActivity(this);
            onBoardingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(onBoardingIntent);
            // Zero animations, so the hand-off does not show as a separate screen transition.
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent singleTopIntent = NavigationHomeActivity.Companion.newIntent(this);
            // The deeplink URI is forwarded unchanged. CLEAR_TOP closes any activities above an
            // existing NavigationHomeActivity in this task.
            singleTopIntent.setData(getIntent().getData());
            singleTopIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
            startActivity(singleTopIntent);
            overridePendingTransition(0, 0);
            finish();
        }

    }
    
}
