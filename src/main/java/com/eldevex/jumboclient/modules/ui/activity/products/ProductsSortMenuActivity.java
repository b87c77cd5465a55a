/*
 * Presents the product sort menu as an overlay. The menu fragment slides up over a background that
 * fades in. Tapping the container, or getting a result from the fragment, slides the menu down,
 * fades the background out and finishes the activity. The caller passes the current sorting choice
 * as an extra, which goes to the fragment. The chosen value goes back as the activity's result
 * code. Window transitions are turned off with overridePendingTransition(0, 0), so only these view
 * animations are seen.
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
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductsSortMenuFragment;
import com.obdalio.legacy.ui.R;

public class ProductsSortMenuActivity
        extends AbstractActivity
        implements ProductsSortMenuFragment.SortMenuListener {

    private static final String SORT_MENU_FRAGMENT_TAG = "fragment_products_sort_menu";

    /**
     * Extra key for the current sorting choice, written by newIntent and read in onCreate.
     */
    private static final String ARGUMENT_LAST_SORTING_CHOICE = "lastSortingChoice";

    private RelativeLayout dialogContainerView;
    private RelativeLayout dialogBackgroundView;


    /**
     * onCreate reads this extra through getExtras(), so the activity has to be started with an
     * intent built here.
     */
    public static Intent newIntent(Context packageContext, String currentSortingType) {
        Intent intent = new Intent(packageContext, ProductsSortMenuActivity.class);
        intent.putExtra(ARGUMENT_LAST_SORTING_CHOICE, currentSortingType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the default opening transition, so only the slide and fade below are seen.
        overridePendingTransition(0, 0);

        setContentView(R.layout.activity_products_sort_menu);

        // Runs on every creation, including after recreation; replace swaps any restored menu
        // fragment for a new one.
        ProductsSortMenuFragment sortMenuFragment = ProductsSortMenuFragment
                .newInstance(getIntent().getExtras().getString(ARGUMENT_LAST_SORTING_CHOICE));

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, 0)
                .replace(R.id.products_sort_menu_fragment_container, sortMenuFragment, SORT_MENU_FRAGMENT_TAG)
                .commit();

        dialogBackgroundView = findViewById(R.id.products_sort_menu_background);
        dialogContainerView = findViewById(R.id.products_sort_menu_container);

        // Tapping the container dismisses the menu. Returning true consumes the touch.
        dialogContainerView.setOnTouchListener((view, motionEvent) -> {
            dismissFragmentAndFinish();
            return true;
        });

        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        dialogBackgroundView.startAnimation(fadeInAnimation);
    }

    private void dismissFragmentAndFinish() {
        // Removes the listener first, so taps during the 300 ms fade cannot start a second
        // dismissal.
        dialogContainerView.setOnTouchListener(null);
        ProductsSortMenuFragment sortMenuFragment
                = (ProductsSortMenuFragment) getSupportFragmentManager().findFragmentByTag(SORT_MENU_FRAGMENT_TAG);
        // If the menu fragment is present, it is animated out before finishing; without it, the
        // activity finishes at once.
        if (sortMenuFragment != null) {
            ObjectAnimator alphaAnimation
                    = ObjectAnimator.ofFloat(dialogBackgroundView, "alpha", 1.0f, 0.0f).setDuration(300);

            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_out_down)
                    .remove(sortMenuFragment)
                    .commit();
            // The activity finishes only when the fade ends, so the slide-down and the fade both
            // play out. Calling overridePendingTransition after finish turns off the closing
            // transition.
            alphaAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ProductsSortMenuActivity.this.finish();
                    overridePendingTransition(0, 0);
                }
            });
            alphaAnimation.start();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onMenuClosedWithResult(int hashCode) {
        // The fragment's value becomes the result code before finishing. Closing by a tap sets no
        // result, so the caller gets the default RESULT_CANCELED.
        setResult(hashCode);
        dismissFragmentAndFinish();
    }
}
