/*
 * Shows a list of pickup stores for one time slot as a panel that slides up over a fading
 * background, and returns the Booking for the store the user taps. The caller supplies the stores
 * and the slot through getActivityIntent. On a fresh start onCreate adds the list fragment once
 * the slide-in animation starts; after recreation it reattaches the restored fragment instead.
 * Toolbar content always comes from that fragment and is placed in toolbar_view_container. finish
 * is overridden to play the fade-out and slide-down before really closing, and both the close
 * button and a store selection go through it.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.SelectPickupPointForHDFragment;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class EditSelectPickupPointForHDActivity extends AbstractActivity implements SelectPickupPointForHDFragment.StoreSelectedListener {
    /**
     * Key of the Booking in the result Intent set by onStoreSelected.
     */
    public static final String RESULT_EXTRA_BOOKING = "result_extra_booking";
    private static final String EXTRA_STORES = "extra_stores";
    private static final String EXTRA_TIME_SLOT = "extra_time_slot";
    /**
     * Delay in milliseconds before the slide-in animation starts.
     */
    private static final int ANIMATION_DELAY = 200;
    /**
     * Assigned either when the fragment is created on a fresh start or when a restored one is
     * found; updateToolBar reads its toolbar content.
     */
    private SelectPickupPointForHDFragment fragment;



    public static Intent getActivityIntent(Context context, ArrayList<Store> stores, TimeSlot slot) {
        Intent intent = new Intent(context, EditSelectPickupPointForHDActivity.class);
        // The stores are read back with getSerializableExtra and the slot with getParcelableExtra.
        intent.putExtra(EXTRA_STORES, stores);
        intent.putExtra(EXTRA_TIME_SLOT, slot);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pickup_point_for_hd_activity);

        // pre-init buttons & views
        View closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping the listener keeps further taps during the closing animation from
                // calling finish again.
                view.setOnClickListener(null);
                finish();
            }
        });

        if (savedInstanceState == null) {
            addSelectPickupPointFragment();

        } else {
            // After recreation the fragment manager has restored the fragment into the container,
            // so the reference is reclaimed and the toolbar content is requested from it again.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.base_detail_fragment_container);
            if (restored instanceof SelectPickupPointForHDFragment) {
                fragment = (SelectPickupPointForHDFragment) restored;
                updateToolBar();
            }
        }

        // Be sure to disable default activity start/end transition animation.
        overridePendingTransition(0, 0);

        // fade in the background.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        // The background fade-in runs alongside the content's slide-in started by
        // addSelectPickupPointFragment.
        findViewById(R.id.background).startAnimation(loadAnimation);
        getTracker().trackPage(getString(R.string.ecommerce_view_selectPUPforHD), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));

    }

    protected void addSelectPickupPointFragment() {
        TimeSlot timeSlot = getIntent().getParcelableExtra(EXTRA_TIME_SLOT);
        fragment = SelectPickupPointForHDFragment.newInstance((ArrayList<Store>) getIntent().getSerializableExtra(EXTRA_STORES), timeSlot);
        addDetailNavigationFragment(fragment);
    }

    private void updateToolBar() {
        // Clearing first keeps repeated calls from stacking toolbar views.
        removeCustomToolbarViews();
        addCustomToolbarView(fragment.getToolBarContent(this, null, null));
    }


    @Override
    public void finish() {
        // The background fades out while the content slides down. setFillAfter keeps the content
        // at its end position so it does not snap back before the activity closes.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
        findViewById(R.id.background).startAnimation(loadAnimation);

        loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        loadAnimation.setFillAfter(true);
        findViewById(R.id.contentView).startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Written as the qualified super.finish because the call sits inside the anonymous
                // listener. The real close waits for the slide-down to end, and
                // overridePendingTransition(0, 0) suppresses the system exit animation.
                EditSelectPickupPointForHDActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the root's own layout params are dropped and the View
        // overload below applies MATCH_PARENT in both dimensions.
        View layoutInflater = getLayoutInflater().inflate(layoutResID, null);
        setContentView(layoutInflater);
    }

    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(view, params);
    }

    /**
     * Add a custom view to the Toolbar's view container.
     *
     * @param view The custom content view to be added by the Toolbar.
     */
    private void addCustomToolbarView(View view) {
        if (view != null) {
            // A null view from the fragment is skipped; the container must exist in the layout.
            ViewGroup container = (ViewGroup) findViewById(R.id.toolbar_view_container);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            container.addView(view, params);
        }
    }

    /**
     * Removes all custom views from the Toolbar.
     */
    private void removeCustomToolbarViews() {
        ViewGroup container = (ViewGroup) findViewById(R.id.toolbar_view_container);
        container.removeAllViews();
    }


    protected void addDetailNavigationFragment(Fragment fragment) {
        replaceAndAddFragmentToBackStack(fragment);
    }

    /**
     * Works only when the fragment manager holds no fragments. The transaction is committed from
     * the slide-in animation's start callback, so the fragment appears together with the motion.
     */
    private void replaceAndAddFragmentToBackStack(final Fragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        if (fragments == null || fragments.size() == 0) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            loadAnimation.setStartOffset(ANIMATION_DELAY);
            findViewById(R.id.contentView).startAnimation(loadAnimation);
            loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    FragmentTransaction trans = fragmentManager.beginTransaction();
                    trans.replace(R.id.base_detail_fragment_container, fragment);
                    trans.commitAllowingStateLoss();
                    // Forces the commit to finish right away, so the fragment exists before
                    // updateToolBar asks it for toolbar content.
                    fragmentManager.executePendingTransactions();

                    updateToolBar();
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStoreSelected(int index, Store store) {
        TimeSlot timeSlot = getIntent().getParcelableExtra(EXTRA_TIME_SLOT);
        // The booking for the chosen store is taken from the time slot passed in by the caller.
        Booking booking = timeSlot.getBookingForStore(store);

        //Google Analytics
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_selectPUP),
                "" + (index + 1), 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit))));
        getTracker().setDimension(6, store.getName());
        Intent data = new Intent();
        data.putExtra(RESULT_EXTRA_BOOKING, booking);
        // The result is set before finish, which plays the closing animation and then returns the
        // booking to the caller.
        setResult(RESULT_OK, data);
        finish();
    }
}
