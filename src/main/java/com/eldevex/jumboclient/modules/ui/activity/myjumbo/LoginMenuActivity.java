/*
 * Shows a login menu as a fragment that slides up over a fading background, and closes it with a
 * reverse animation. The screen type and sub type from the intent go to the shared login tracking
 * helper before the layout is built. The menu closes either on a touch the container receives or
 * when the fragment reports a result through onMenuClosedWithResult. That method sets the result
 * first and then runs the same animated dismissal.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.LoginMenuFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.analytics.LoginTrackingHelper;

import org.koin.java.KoinJavaComponent;

public class LoginMenuActivity extends AbstractActivity implements LoginMenuFragment.MenuListener {
    public static final String ARGS_SCREEN_TYPE = "screen_type";
    public static final String ARGS_SCREEN_SUB_TYPE = "screen_sub_type";

    private static final String MENU_FRAGMENT_TAG = "menu_fragment";

    private RelativeLayout dialogBackgroundView;
    private RelativeLayout dialogContainerView;
    /**
     * Resolved eagerly from Koin when the activity is constructed, unlike a lazy injection.
     */
    private LoginTrackingHelper loginTrackingHelper = KoinJavaComponent.get(LoginTrackingHelper.class);

    public static Intent getIntentToStartActivity(Context context, String screenType, String screenSubType) {
        Intent intent = new Intent(context, LoginMenuActivity.class);
        intent.putExtra(ARGS_SCREEN_TYPE, screenType);
        intent.putExtra(ARGS_SCREEN_SUB_TYPE, screenSubType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginTrackingHelper.setScreenType(getIntent().getStringExtra(LoginMenuActivity.ARGS_SCREEN_TYPE));
        loginTrackingHelper.setScreenSubType(getIntent().getStringExtra(LoginMenuActivity.ARGS_SCREEN_SUB_TYPE));

        // Disables the window transition so the fragment slide-in and the background fade are the
        // only visible entry animations.
        overridePendingTransition(0, 0);
        setContentView(R.layout.login_menu_activity);

        LoginMenuFragment fragment = LoginMenuFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, 0)
                .replace(R.id.login_menu_fragment_container, fragment, MENU_FRAGMENT_TAG)
                .commit();
        dialogBackgroundView = findViewById(R.id.login_menu_background);
        dialogContainerView = findViewById(R.id.login_menu_container);

        // Any touch the container receives closes the menu, and returning true consumes the event.
        dialogContainerView.setOnTouchListener((v, event) -> {
            dismissFragmentAndFinish();
            return true;
        });

        Animation myAlphaAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        dialogBackgroundView.startAnimation(myAlphaAnimation);
    }

    private void dismissFragmentAndFinish() {
        // The listener is cleared first so further touches during the 300 ms fade cannot start a
        // second removal and animation.
        dialogContainerView.setOnTouchListener(null);
        LoginMenuFragment fragment = (LoginMenuFragment) getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);

        if (fragment != null) {
            ObjectAnimator fadeObjectAnimator = ObjectAnimator.ofFloat(dialogBackgroundView, "alpha", 1f, 0f).setDuration(300);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_out_down)
                    .remove(fragment)
                    .commit();

            fadeObjectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Finishing waits for the background fade to end, and the zero transition
                    // keeps the window from adding its own exit animation.
                    finish();
                    overridePendingTransition(0, 0);
                }
            });

            fadeObjectAnimator.start();
        } else {
            // Without the fragment there is nothing to animate, so the activity finishes at once.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onMenuClosedWithResult(int resultCode) {
        // The result is set before dismissal so the caller receives resultCode when the activity
        // finishes.
        setResult(resultCode);
        dismissFragmentAndFinish();
    }
}
