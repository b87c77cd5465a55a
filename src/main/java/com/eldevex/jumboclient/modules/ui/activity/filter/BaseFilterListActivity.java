package com.eldevex.jumboclient.modules.ui.activity.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.legacy.ui.R;

/**
 * This class can be used for displaying a filter list as a pop up of the parent activity.
 *
 * One can implement this class and run the
 * startFilterListFragment method depending on the different conditions.
 */
public abstract class BaseFilterListActivity extends AbstractActivity {

    public static final String FILTER_LIST_FRAGMENT_TAG = "filter_list_fragment_tag";
    public static final String BUNDLE_FILTER_GROUP_ITEMS = "bundle_filter_group_items";
    public static final String BUNDLE_LIST_RESULT = "bundle_list_result";
    public static final String BUNDLE_SEARCH_OPTION = "bundle_search_option";

    /**
     * onCreate
     * <p>
     * Create the initial layout and start the filter list fragment.
     *
     * @param savedInstanceState saved state of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_list_activity);
        // This turns off the window transition so that only the custom fade and slide below are
        // seen.
        overridePendingTransition(0, 0);

        // This runs on every creation, including restores, with the intent extras, which may be
        // null.
        startFilterListFragment(getIntent().getExtras());

        // The opening animation plays only on first creation. After a restore the popup is shown
        // in place.
        if (savedInstanceState == null) {
            //attach listener to popup for animating.
            final View view = findViewById(R.id.filter_popup_view);
            final ViewTreeObserver observer = view.getViewTreeObserver();
            // Waits for the first draw, when the popup's height is known.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed first so that the animation starts only once.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Moves the panel below its final position before anything is drawn.
                    view.setTranslationY(view.getHeight());

                    ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0).setDuration(200);
                    translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                    ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(findViewById(R.id.filter_popup_background), "alpha", 0, 1).setDuration(200);
                    backgroundAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                    AnimatorSet animatorSet = new AnimatorSet();
                    // The background fades in over 200 ms, then the panel slides up over 200 ms,
                    // for 400 ms in total.
                    animatorSet.playSequentially(backgroundAnimator, translateAnimator);
                    animatorSet.start();
                    // This cancels the current frame so that the panel is never shown at its final
                    // position before sliding.
                    return false;
                }
            });
        }

        findViewById(R.id.filter_popup_close).setOnClickListener(v -> finishPopupActivity());
    }

    /**
     * Start the filter list fragment
     *
     * @param extras Extras to add when starting the initial fragment
     */
    abstract void startFilterListFragment(Bundle extras);

    /**
     * When closing this activity, do it with a popup animation
     */
    protected void finishPopupActivity() {
        final View view = findViewById(R.id.filter_popup_view);
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight()).setDuration(200);
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(findViewById(R.id.filter_popup_background), "alpha", 1f, 0).setDuration(200);
        backgroundAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Finishing waits for the last animation, so the activity closes about 400 ms after this
        // call.
        backgroundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // This suppresses the window exit transition, matching the opening.
                overridePendingTransition(0, 0);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // This reverses the opening order: the panel slides down, then the background fades out.
        animatorSet.playSequentially(translateAnimator, backgroundAnimator);
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the closing animation instead of finishing at once.
        finishPopupActivity();
    }
}
