/*
 * Shows a list of pickup points for a home-delivery time slot as a modal sheet: the background
 * fades in and the content slides up. The caller passes the stores and the selected TimeSlot
 * through getActivityIntent. When the fragment reports a store through onStoreSelected, the
 * activity takes that store's Booking from the time slot, tracks the choice, and returns the
 * booking under RESULT_EXTRA_BOOKING with RESULT_OK. finish is overridden so every close path
 * plays a fade-out and slide-down before the activity really finishes.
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

public class SelectPickupPointForHDActivity extends AbstractActivity implements SelectPickupPointForHDFragment.StoreSelectedListener {

    /**
     * Intent extra key under which the chosen Booking is returned to the caller.
     */
    public static final String RESULT_EXTRA_BOOKING = "result_extra_booking";
    private static final String EXTRA_STORES = "extra_stores";
    private static final String EXTRA_TIME_SLOT = "extra_time_slot";
    /**
     * Start offset, in milliseconds, of the slide-in animation.
     */
    private static final int ANIMATION_DELAY = 200;
    /**
     * Kept so the toolbar can be rebuilt from the fragment's content; after recreation it is
     * looked up again from the container.
     */
    private SelectPickupPointForHDFragment fragment;

    public static Intent getActivityIntent(final Context context, final ArrayList<Store> stores, final TimeSlot selectedTimeSlot) {
        final Intent result = new Intent(context, SelectPickupPointForHDActivity.class);
        // The stores travel as a Serializable ArrayList, while the time slot is read back with
        // getParcelableExtra, so TimeSlot must be Parcelable.
        result.putExtra(EXTRA_STORES, stores);
        result.putExtra(EXTRA_TIME_SLOT, selectedTimeSlot);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pickup_point_for_hd_activity);
        findViewById(R.id.close_button).setOnClickListener(v -> {
            // in order to make sure the user does not can do more then one click
            v.setOnClickListener(null);
            finish();
        });
        // On a fresh start the fragment is added. After recreation the fragment manager has
        // already restored it, so only the toolbar is rebuilt.
        if (savedInstanceState == null) {
            addSelectPickupPointFragment();
        } else {
            fragment = (SelectPickupPointForHDFragment) getSupportFragmentManager().findFragmentById(R.id.base_detail_fragment_container);
            if (fragment != null) {
                updateToolBar();
            }
        }
        // Disables the system transition, because the activity plays its own fade and slide
        // animations.
        overridePendingTransition(0, 0);
        final Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        findViewById(R.id.background).startAnimation(slideDown);
        // Track Page
        getTracker().trackPage(getString(R.string.ecommerce_view_selectPUPforHD), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
    }

    protected void addSelectPickupPointFragment() {
        TimeSlot timeslot = getIntent().getParcelableExtra(EXTRA_TIME_SLOT);
        // Unchecked cast: the extra is assumed to hold the ArrayList<Store> put in by
        // getActivityIntent.
        fragment = SelectPickupPointForHDFragment.newInstance((ArrayList<Store>) getIntent().getSerializableExtra(EXTRA_STORES), timeslot);
        addDetailNavigationFragment(fragment);
    }

    private void updateToolBar() {
        removeCustomToolbarViews();
        addCustomToolbarView(fragment.getToolBarContent(SelectPickupPointForHDActivity.this, null, null));
    }

    /**
     * The real finish is deferred to onAnimationEnd, so a result set just before this call is
     * still delivered, once the slide-down ends.
     */
    @Override
    public void finish() {
        final Animation slideDown = AnimationUtils.loadAnimation(SelectPickupPointForHDActivity.this, R.anim.abc_fade_out);
        findViewById(R.id.background).startAnimation(slideDown);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        // fillAfter keeps the content at its end position until the activity is gone, so it does
        // not jump back into view.
        animation.setFillAfter(true);
        findViewById(R.id.contentView).startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                // nothing to do
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                SelectPickupPointForHDActivity.super.finish();
                SelectPickupPointForHDActivity.this.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                // nothing to do
            }
        });
    }

    @Override
    public void setContentView(final int layoutResID) {
        // Inflates with no parent and delegates to the View overload, so every layout gets
        // MATCH_PARENT LinearLayout parameters.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(final View view) {
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * set improved title view into the dynamic content view
     *
     * @param customToolbarView the layout to be set
     */
    private void addCustomToolbarView(final View customToolbarView) {
        if (customToolbarView != null) {
            final ViewGroup customViewContainer = (ViewGroup) findViewById(R.id.toolbar_view_container);
            customViewContainer.addView(customToolbarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Remove all custom views so we do not have them stacked.
     */
    private void removeCustomToolbarViews() {
        final ViewGroup customViewContainer = (ViewGroup) findViewById(R.id.toolbar_view_container);
        customViewContainer.removeAllViews();
    }

    /**
     * Show the fragment in the detail fragment container
     *
     * @param fragment instance of the fragment you want to inflate
     */
    protected void addDetailNavigationFragment(final Fragment fragment) {
        replaceAndAddFragmentToBackStack(fragment);
    }

    /**
     * Runs only when the fragment manager holds no fragments; otherwise nothing is added. The
     * fragment is placed in onAnimationStart, so it appears as the slide-in begins, after
     * ANIMATION_DELAY.
     */
    private void replaceAndAddFragmentToBackStack(final Fragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0) {
            final Animation slideup = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            slideup.setStartOffset(ANIMATION_DELAY);
            findViewById(R.id.contentView).startAnimation(slideup);
            slideup.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.base_detail_fragment_container, fragment);
                    transaction.commitAllowingStateLoss();
                    // Running pending transactions attaches the fragment at once, so updateToolBar
                    // can read its toolbar content.
                    fragmentManager.executePendingTransactions();
                    updateToolBar();
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    //no-op
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                    //no-op
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * user selects a pup point to checkout for home delivery.
     * <p>
     * add the booking for this store to the result
     *
     * @param index the array index of the selected store
     * @param store the selected pickup point
     */
    @Override
    public void onStoreSelected(int index, Store store) {
        TimeSlot timeslot = getIntent().getParcelableExtra(EXTRA_TIME_SLOT);
        // The booking is looked up in the time slot that the caller passed in the intent.
        Booking booking = timeslot.getBookingForStore(store);

        // Track the position of the selected pickup point
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_selectPUP), ("" + (index + 1)), 0,
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));

        // Dimension 6 is set to the chosen store's name on the tracker.
        getTracker().setDimension(6, store.getName());

        Intent intent = new Intent();
        intent.putExtra(RESULT_EXTRA_BOOKING, booking);
        setResult(RESULT_OK, intent);
        // This finish call plays the closing animation; the caller receives the result once the
        // animation ends.
        finish();
    }

}
