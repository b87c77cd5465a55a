package com.eldevex.jumboclient.application.tabnavigation.activtiy;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;

/**
 * Stacks detail fragments in one container. The first fragment is placed by replace with no back
 * stack entry; later ones are added on the back stack under their tag. The toolbar is rebuilt from
 * the visible fragment, which must implement DetailToolbarProvider.
 */
public abstract class BaseDetailActivity extends AbstractActivity {

    public static final String OUTSTATE_FIRST_FRAGMENT_TAG = "outstate_first_fragment_tag";
    private static final String DETAIL_NAVIGATION_FRAGMENT_TAG = "detail_navigation_fragment_tag";
    /**
     * Milliseconds before the first fragment's slide-in begins.
     */
    private static final int ANIMATION_DELAY = 200;

    private String firstFragmentTag;
    private boolean isAnimating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.base_detail_activity);

        // The first fragment has no back stack entry, so its tag must be restored here for the
        // toolbar lookup.
        if (savedInstanceState != null) {
            firstFragmentTag = savedInstanceState.getString(OUTSTATE_FIRST_FRAGMENT_TAG);
        }

        findViewById(R.id.up_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nullify onclick to prevent other actions
                view.setOnClickListener(null);
                BaseDetailActivity.this.finish();
            }
        });

        // Turns off the window transition; entry is shown by the fade and slide animations
        // instead.
        overridePendingTransition(0, 0);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        findViewById(R.id.background).startAnimation(fadeInAnimation);
        // After recreation the fragments already exist, so the toolbar is rebuilt here. On a fresh
        // start that happens once the first fragment is placed.
        if (savedInstanceState != null) {
            updateToolBar();
        }
    }

    /**
     * Will search the tag of the fragment in the top of the stack and start the out animation
     */
    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntryToPop = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
            // Back stack entry names equal the fragment tags, as set in
            // replaceAndAddFragmentToBackStack.
            Fragment fragmentToPop = fragmentManager.findFragmentByTag(backStackEntryToPop.getName());
            View fragmentToPopView = fragmentToPop.getView();
            Animation slideOutRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
            slideOutRightAnimation.setFillAfter(true);
            // A press while an animation runs starts no second slide, so only one pop follows.
            if (fragmentToPopView != null && !isAnimating) {
                fragmentToPopView.startAnimation(slideOutRightAnimation);
            }
            slideOutRightAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                    // Pops only after the slide-out ends; setFillAfter keeps the view in its
                    // slid-out state until then.
                    getSupportFragmentManager().popBackStackImmediate();
                    updateToolBar();
                }
            });
        } else {
            // Leaving is ignored while a slide or the close animation from finish is running.
            if (!isAnimating) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Returns the tag of the currently visible fragment or the first fragment tag if there is no
     * Fragment on backstack
     */
    @SuppressWarnings("deprecation")
    protected String getCurrentlyVisibleFragmentTag() {
        // Defaults to the first fragment, which has no back stack entry.
        String fragmentTagName = firstFragmentTag;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(
                    getSupportFragmentManager().getBackStackEntryCount() -
                            1);
            fragmentTagName = backStackEntry.getName();
        }
        return fragmentTagName;
    }

    /**
     * Updates the toolbar depending on the currently visible fragment
     */
    private void updateToolBar() {
        // show up button if we are at least in level 1
        setUpButtonVisible(getSupportFragmentManager().getBackStackEntryCount() >= 1);
        removeCustomToolbarViews();
        String fragmentTagName = getCurrentlyVisibleFragmentTag();
        // The visible fragment must implement DetailToolbarProvider; a null toolbar view adds
        // nothing.
        addCustomToolbarView(((DetailToolbarProvider) getSupportFragmentManager().findFragmentByTag(
                fragmentTagName)).getToolBarContent(this, null));
    }

    /**
     * Will start the Slide Out Animation before finishing the activity
     */
    @SuppressWarnings("deprecation")
    @Override
    public void finish() {
        // The real finish is deferred to the end of the slide-down, in the listener below.
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
        findViewById(R.id.background).startAnimation(fadeOutAnimation);

        Animation slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        slideDownAnimation.setFillAfter(true);
        findViewById(R.id.content_view).startAnimation(slideDownAnimation);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
                BaseDetailActivity.super.finish();
                // Called after super.finish so the default exit transition is not shown.
                BaseDetailActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent; the overload below supplies full width and height params.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds a custom view to the top (where the title of the activity/close button usually is)
     */
    private void addCustomToolbarView(View view) {
        if (view != null) {
            ViewGroup toolBarViewContainer = (ViewGroup) findViewById(R.id.toolbar_view_container);
            toolBarViewContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes all custom toolbar views
     */
    private void removeCustomToolbarViews() {
        ViewGroup toolBarViewContainer = (ViewGroup) findViewById(R.id.toolbar_view_container);
        toolBarViewContainer.removeAllViews();
    }

    /* Content Navigation Methods */

    /**
     * Replaces the content navigation fragment, depending whether the stack is empty
     */
    protected  void addDetailNavigationFragment(Fragment detailNavigationFragment) {
        replaceAndAddFragmentToBackStack(detailNavigationFragment, null);
    }

     /**
     * Replaces the content navigation fragment with the specified tag. (If tag is empty a generated
     * tag is used)
     */
    protected void addDetailNavigationFragment(Fragment detailNavigationFragment, String tag) {
        replaceAndAddFragmentToBackStack(detailNavigationFragment, tag);
    }

    /**
     * Shows or hides the Up Button (the Up button is only shown when there is a fragment on the back stack.
     * On Top-Level there is only a Close Button)
     */
    private void setUpButtonVisible(boolean isVisible) {
        findViewById(R.id.up_button).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces or replaces and adds the fragment to Back Stack, depending on whether it is first fragment being replaced or not.
     * Use fragmentTag to allow for replacement of fragments.
     */
    private void replaceAndAddFragmentToBackStack(final Fragment fragment, String fragmentTag) {

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final String fragmentName;

        if(TextUtils.isEmpty(fragmentTag)) {
            // we give the Fragment a proper tag string.
            fragmentName = DETAIL_NAVIGATION_FRAGMENT_TAG + (fragmentManager.getBackStackEntryCount() + 1);
        } else {
            fragmentName = fragmentTag;
        }

        // A null or empty fragment list marks the first fragment. It slides in from the bottom after
        // ANIMATION_DELAY and is placed by replace, off the back stack, so back from it leaves the
        // activity.
        if (fragmentManager.getFragments() == null || fragmentManager.getFragments().isEmpty()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            animation.setStartOffset(ANIMATION_DELAY);
            findViewById(R.id.content_view).startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.base_detail_fragment_container, fragment, fragmentName);
                    // Committed from an animation callback, possibly after state was saved.
                    // executePendingTransactions makes the fragment findable by tag for
                    // updateToolBar.
                    fragmentTransaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                    // Must be set before updateToolBar, which falls back to this tag with an empty
                    // back stack.
                    firstFragmentTag = fragmentName;
                    updateToolBar();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            // We add the fragment to the Back Stack:
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add keeps earlier fragments beneath the new one. The back stack name equals the tag,
            // which onBackPressed and the toolbar lookup rely on.
            fragmentTransaction.add(R.id.base_detail_fragment_container, fragment, fragmentName);
            fragmentTransaction.addToBackStack(fragmentName);
            fragmentTransaction.commitAllowingStateLoss();
            // Runs the transaction now so the fragment's view exists for the slide-in below.
            fragmentManager.executePendingTransactions();

            // We now can start the animation:
            View newFragmentView = fragment.getView();
            if (newFragmentView != null) {
                Animation slideInRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
                newFragmentView.startAnimation(slideInRightAnimation);
            }
            updateToolBar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        String fragmentTag = firstFragmentTag;
        // Same lookup as getCurrentlyVisibleFragmentTag: top back stack entry, else the first
        // fragment.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        }
        DetailToolbarProvider fragment = (DetailToolbarProvider) fragmentManager.findFragmentByTag
                (fragmentTag);
        removeCustomToolbarViews();
        addCustomToolbarView(fragment.getToolBarContent(this, null));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The first fragment has no back stack entry, so its tag is kept here and restored in
        // onCreate.
        outState.putString(OUTSTATE_FIRST_FRAGMENT_TAG, firstFragmentTag);
    }
}
