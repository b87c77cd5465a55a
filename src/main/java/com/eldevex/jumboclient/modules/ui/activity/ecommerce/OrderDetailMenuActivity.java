/*
 * Presents the order detail menu as a dialog-like screen: OrderDetailMenuFragment slides up over a
 * background that fades in, and leaving plays the reverse animation before the activity finishes.
 * The fragment reports the chosen action through onMenuClosedWithResult, and its code becomes this
 * activity's result for the caller. A touch on the container dismisses without setting a result.
 * On first creation the page view is tracked with a dimension chosen from the order's pickup or
 * delivery type.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderDetailMenuFragment;

/**
 * Service dialog activity to edit the products or time of the orders also can edit the location in
 * which is going to be purchased.
 */
public class OrderDetailMenuActivity extends AbstractActivity implements OrderDetailMenuFragment.MenuListener {

    private static final String MENU_FRAGMENT_TAG = "menu_fragment";
    /**
     * Processing flag when click on service code to there will process the service code screen
     * available.
     */
    public static final int ACTIVITY_RESULT_ADD_SERVICE_CODE = 103;
    /**
     * Processing flag when click on change time it will process the edit time screen available.
     */
    public static final int ACTIVITY_RESULT_CHANGE_TIME = 102;
    /**
     * Processing flag when click on change location it will process the location screen available
     * to change it.
     */
    public static final int ACTIVITY_RESULT_CHANGE_LOCATION = 101;
    /**
     * Processing flag when click on change products it will process the edit product screen
     * available.
     */
    public static final int ACTIVITY_RESULT_CHANGE_PRODUCTS = 100;
    /**
     * Intent's extra name key to get the order object.
     */
    private static final String EXTRA_ORDER = "extra_order";
    private RelativeLayout dialogBackgroundView;
    private RelativeLayout dialogContainerView;

    /**
     * The order extra is required, since onCreate reads it on first creation to pick the analytics
     * dimension.
     */
    public static Intent getIntentToStartActivity(Context context, Order order) {
        Intent intent = new Intent(context, OrderDetailMenuActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disables the system window transition so only the fragment slide and the background fade
        // are seen.
        overridePendingTransition(0, 0);
        setContentView(R.layout.order_detail_menu_activity);

        OrderDetailMenuFragment newFragment = OrderDetailMenuFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, 0)
                .replace(R.id.order_detail_menu_fragment_container, newFragment, MENU_FRAGMENT_TAG)
                .commit();
        dialogBackgroundView = (RelativeLayout) findViewById(R.id.order_detail_menu_background);
        dialogContainerView = (RelativeLayout) findViewById(R.id.order_detail_menu_container);
        // The handler returns true to consume the touch and dismisses on the first event it
        // receives.
        dialogContainerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissFragmentAndFinish();
                return true;
            }
        });
        Animation animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        dialogBackgroundView.startAnimation(animationFadeIn);

        Bundle extras = getIntent().getExtras();
        Order order = extras.getParcelable(EXTRA_ORDER);
        // Analytics is sent only on first creation, so recreation does not record a second page
        // view. Orders of any type other than PICKUP or DELIVERY track nothing.
        if (savedInstanceState == null){
            assert order != null;
            if (order.getType() == Order.OrderType.PICKUP){
                getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_pup));
                getTracker().trackPage(getString(R.string.ecommerce_view_amendOrder) + "/" + getString(R.string.dimension_5_ordertype_pup),
                        new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
            } else if (order.getType() == Order.OrderType.DELIVERY){
                getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_hd));
                getTracker().trackPage(getString(R.string.ecommerce_view_amendOrder) + "/" + getString(R.string.dimension_5_ordertype_hd),
                        new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
            }
        }
    }

    private void dismissFragmentAndFinish() {
        // Removing the listener first stops later touches during the fade from starting a second
        // dismissal.
        dialogContainerView.setOnTouchListener(null);
        OrderDetailMenuFragment fragment = (OrderDetailMenuFragment) getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);
        if (fragment != null) {
            // The fragment slides down while the background fades over 300 ms. Finishing waits for
            // the fade to end so the animation is visible, and the zero transition after finish
            // suppresses the default exit animation.
            final ObjectAnimator animationFadeOut = ObjectAnimator.ofFloat(dialogBackgroundView, "alpha", 1.0f, 0.0f).setDuration(300);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_down)
                    .remove(fragment)
                    .commit();
            animationFadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
            animationFadeOut.start();
        } else {
            // With no fragment there is nothing to animate, so the activity closes at once.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onMenuClosedWithResult(int resultCode) {
        // The result is set before dismissal so it is already in place when finish runs after the
        // fade.
        setResult(resultCode);
        dismissFragmentAndFinish();
    }
}
