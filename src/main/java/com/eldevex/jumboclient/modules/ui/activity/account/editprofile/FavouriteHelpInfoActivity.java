/*
 * Shows an informational fragment as an overlay that slides up over a fading-in background and
 * slides down when closed. The fragment is added only on a fresh start with no fragments present,
 * and its transaction runs when the slide-in animation starts. finish is overridden so that
 * closing, including through the fragment's OK callback, first plays the exit animations. The real
 * finish runs only when the slide-out ends. Window transitions are turned off both ways, so only
 * these view animations are visible.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.editprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.FavouriteHelperInfoFragment;
import com.obdalio.legacy.ui.R;

public class FavouriteHelpInfoActivity extends AbstractActivity implements FavouriteHelperInfoFragment.FavouriteInfoFragmentListener {

    //CONSTS
    private static final int ANIMATION_DELAY = 200;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, FavouriteHelpInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_help_info_activity);

        if (savedInstanceState == null) {
            replaceAndAddFragmentToBackStack();
        }

        //Disable enter animation
        this.overridePendingTransition(0, 0);

        //Fade in the background
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        findViewById(R.id.background).startAnimation(animation);
    }

    private void replaceAndAddFragmentToBackStack() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // If any fragment is already present, nothing is added and no slide-in is played.
        if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0) {
            //Play slide animation first
            Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            slideInAnimation.setStartOffset(ANIMATION_DELAY);
            findViewById(R.id.contentView).startAnimation(slideInAnimation);

            slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //Animation has started, now start fragment transaction to display content.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The fragment is added without a tag and is not placed on the back stack.
                    transaction.replace(R.id.base_detail_fragment_container, FavouriteHelperInfoFragment.newInstance());
                    transaction.commitAllowingStateLoss();
                    // The fragment is attached right away, so its content is present while the
                    // slide is running.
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
     * Closing is deferred: the exit animations start now, and the activity actually finishes in
     * onAnimationEnd.
     */
    @Override
    public void finish() {
        //Slide out animation and fade out of background
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
        findViewById(R.id.background).startAnimation(animation);

        final Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        // fillAfter keeps the content at its final off-screen position, so it does not jump back
        // before the activity closes.
        slideOutAnimation.setFillAfter(true);
        findViewById(R.id.contentView).startAnimation(slideOutAnimation);

        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calling super.finish bypasses this override, so the exit animations are not
                // started again.
                FavouriteHelpInfoActivity.super.finish();
                // Passing 0, 0 disables the window exit transition, leaving only the view
                // animations visible.
                FavouriteHelpInfoActivity.this.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onOkButtonPressed() {
        // The result is set before finish, so it is already in place when the deferred real finish
        // runs.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
