/*
 * Shows a registration help panel over a fading background. onCreate fades the background in,
 * slides the content up after a short delay and, once the slide begins, places
 * RegisterHelpInfoFragment built from the intent extras. finish() plays the reverse animations and
 * closes the activity only after the slide-down ends. The OK button returns RESULT_FIRST_USER.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.application.spannabletext.StyleSpannableStringBuilder;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.RegisterHelpInfoFragment;
import com.obdalio.legacy.ui.R;

public class RegisterHelpInfoActivity extends AbstractActivity implements RegisterHelpInfoFragment.RegisterHelpInfoFragmentListener {

    /**
     * These keys pair the extras written in getActivityIntent with the reads when the fragment is
     * built. Changing a key on only one side leaves the fragment with null text or a drawable id
     * of -1.
     */
    public static final String BUNDLE_FIRST_FIELD = "bundle_first_field";
    public static final String BUNDLE_SECOND_FIELD = "bundle_second_field";
    public static final String BUNDLE_DRAWABLE_ID = "BUNDLE_DRAWABLE_ID";

    public static final String BUNDLE_TEXT_BUTTON = "bundle_button";
    public static final String BUNDLE_TITLE = "bundle_title";

    /**
     * Start offset in milliseconds for the slide-up, so the content enters 200 ms after the
     * background fade starts.
     */
    private static final int ANIMATION_DELAY = 200;

    /**
     * Both descriptions are read back with getParcelableExtra, so they must travel in the intent
     * as Parcelable extras.
     */
    public static Intent getActivityIntent(Context context, String title, String buttonText,
                                                  StyleSpannableStringBuilder description, StyleSpannableStringBuilder description2, int drawableId) {
        Intent intent = new Intent(context, RegisterHelpInfoActivity.class);
        intent.putExtra(BUNDLE_TITLE, title);
        intent.putExtra(BUNDLE_TEXT_BUTTON, buttonText);
        intent.putExtra(BUNDLE_FIRST_FIELD, description);
        intent.putExtra(BUNDLE_SECOND_FIELD, description2);
        intent.putExtra(BUNDLE_DRAWABLE_ID, drawableId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_help_info_activity);

        // Runs only on first creation. After a recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            replaceAndAddFragmentToBackStack();
        }
        // Turns off the window transition so that only the view animations below are visible.
        overridePendingTransition(0, 0);

        Animation bgOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        View view = findViewById(R.id.background);
        view.startAnimation(bgOpenAnimation);
    }

    /**
     * slides the content up and puts {@link com.eldevex.jumboclient.modules.ui.fragment.account.RegisterHelpInfoFragment}
     * into the container when no fragment is shown yet
     */
    private void replaceAndAddFragmentToBackStack() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0) {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            slideUpAnimation.setStartOffset(ANIMATION_DELAY);
            View container = findViewById(R.id.contentView);
            container.startAnimation(slideUpAnimation);
            slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The fragment is placed when the slide starts, so its content appears
                    // together with the animation and not before it.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.base_detail_fragment_container,
                            RegisterHelpInfoFragment.newInstance(getIntent().getStringExtra(BUNDLE_TITLE), getIntent().getStringExtra(BUNDLE_TEXT_BUTTON), getIntent().<StyleSpannableStringBuilder>getParcelableExtra(BUNDLE_FIRST_FIELD)
                                    , getIntent().<StyleSpannableStringBuilder>getParcelableExtra(BUNDLE_SECOND_FIELD), getIntent().getIntExtra(BUNDLE_DRAWABLE_ID, -1)));
                    // commitAllowingStateLoss lets the commit go through even if state was already
                    // saved. executePendingTransactions then applies it at once, so the fragment's
                    // views exist while the slide runs.
                    transaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Every close, including the one from onOkButtonPressed, goes through here. It starts the
     * fade-out and slide-down, and the real finish waits for onAnimationEnd.
     */
    @Override
    public void finish() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
        View bg = findViewById(R.id.background);
        bg.startAnimation(fadeOutAnimation);
        Animation down = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        // Keeps the content at its slid-down position after the animation, so it does not jump
        // back before the activity is gone.
        down.setFillAfter(true);
        View container = findViewById(R.id.contentView);
        container.startAnimation(down);
        down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the base finish directly, because calling this class's finish() would
                // start the exit animation again. The zero transition that follows keeps the
                // closing free of any window animation.
                RegisterHelpInfoActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onOkButtonPressed() {
        // RESULT_FIRST_USER is not RESULT_OK, so callers checking for RESULT_OK will not match it.
        setResult(RESULT_FIRST_USER);
        finish();
    }
}
