package com.eldevex.jumboclient.modules.ui.activity.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.onboarding.OnboardingWhatsNewFragment;
import com.obdalio.view.NavigationHomeActivity;
import com.obdalio.legacy.ui.R;

/**
 * Shows what is new in the app once the home store is chosen; its button continues to the home
 * screen.
 */
public class WhatsNewActivity extends AbstractActivity implements OnboardingWhatsNewFragment.IAppOnBoardingWhatsNew {

    private static final String WHATS_NEW_FRAGMENT_TAG = "whats_new_fragment";

    public static Intent getStartIntent(final Context context) {
        return new Intent(context, WhatsNewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whats_new_activity);

        // On recreation the fragment manager restores the fragment by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.whats_new_fragment_container, new OnboardingWhatsNewFragment(), WHATS_NEW_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The clear-task flags make home the only activity in a new task, so back never returns to
     * this screen.
     */
    @Override
    public void finishOnBoardingClicked() {
        Intent intent = NavigationHomeActivity.Companion.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
