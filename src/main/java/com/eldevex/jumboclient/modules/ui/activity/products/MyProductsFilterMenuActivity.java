/*
 * Shows the product filter menu as an overlay: a fragment slides up while a background fades in.
 * Dismissal comes from a touch on the container view or from the fragment reporting a result
 * through onMenuClosedWithResult. Both routes go through dismissFragmentAndFinish, which slides
 * the fragment out and fades the background over 300 ms. The activity then finishes with window
 * transitions turned off, so only these custom animations are seen.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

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
import com.eldevex.jumboclient.modules.ui.fragment.products.MyProductsFilterFragment;
import com.obdalio.legacy.ui.R;

public class MyProductsFilterMenuActivity extends AbstractActivity implements MyProductsFilterFragment.FilterMenuListener {

    private static final String FILTER_MENU_FRAGMENT_TAG = "my_products_filter_fragment";

    private RelativeLayout dialogBackgroundView;

    private RelativeLayout dialogContainerView;


    public static Intent getIntentToStartActivity(final Context context) {
        Intent intent = new Intent(context, MyProductsFilterMenuActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off the default window transition leaves only the fragment slide and background
        // fade visible.
        overridePendingTransition(0, 0);

        setContentView(R.layout.my_products_filter_menu_activity);

        MyProductsFilterFragment fragment = MyProductsFilterFragment.newInstance();
        // replace with a tag lets dismissFragmentAndFinish find this fragment again by
        // FILTER_MENU_FRAGMENT_TAG.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, 0) //enter anim and exit anim
                .replace(R.id.my_products_filter_menu_fragment_container,
                        fragment, FILTER_MENU_FRAGMENT_TAG)
                .commit();

        dialogBackgroundView = (RelativeLayout) findViewById(R.id.my_products_filter_menu_background);

        dialogContainerView = (RelativeLayout) findViewById(R.id.my_products_filter_menu_container);
        // Any touch on the container dismisses the menu. Returning true consumes the event.
        dialogContainerView.setOnTouchListener((v, event) -> {
            dismissFragmentAndFinish();
            return true;
        });


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        dialogBackgroundView.startAnimation(animation);
    }

    private void dismissFragmentAndFinish() {
        // Clearing the listener first stops repeated touches during the 300 ms fade from starting
        // another removal and another fade.
        dialogContainerView.setOnTouchListener(null);
        MyProductsFilterFragment f = (MyProductsFilterFragment) getSupportFragmentManager().findFragmentByTag(FILTER_MENU_FRAGMENT_TAG);
        if (f != null) {
            // Fades the background alpha from 1 to 0 over 300 ms, running alongside the fragment's
            // slide-out.
            ObjectAnimator fade = ObjectAnimator.ofFloat(dialogBackgroundView, "alpha", 1f, 0f).setDuration(300);

            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_out_down) // enter_anim, exit_anim
                    .remove(f)
                    .commit();

            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Finishing waits for the fade so the background stays visible until it is
                    // gone. Calling overridePendingTransition right after finish suppresses the
                    // default exit animation.
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
            fade.start();
        } else {
            // With no fragment to animate out, the activity closes at once, also without a window
            // transition.
            finish();
            overridePendingTransition(0, 0);
        }
    }


    @Override
    public void onMenuClosedWithResult(int resultCode) {
        // The result is set before dismissal so it is recorded before finish runs.
        setResult(resultCode);
        dismissFragmentAndFinish();
    }
}
