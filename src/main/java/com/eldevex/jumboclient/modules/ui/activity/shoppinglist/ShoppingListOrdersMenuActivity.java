/*
 * Shows the open orders menu as a dialog: the order list from the launch intent feeds a fragment
 * that slides up over a fading background, with window transitions turned off. Closing the menu or
 * touching the container slides the fragment down and fades the background over 300 ms, finishing
 * when the fade ends. Choosing a new order or an order to edit sets a result code, with the order
 * attached for editing, and finishes at once without the exit animation.
 */
package com.eldevex.jumboclient.modules.ui.activity.shoppinglist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.shoppinglist.ShoppingListOrdersMenuFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.order.dto.Order;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListOrdersMenuActivity extends AbstractActivity implements
    ShoppingListOrdersMenuFragment.ISlOrdersMenuListener {

  /**
   * Result codes the caller compares against; closing returns RESULT_CANCELED.
   */
  public static final int NEW_ORDER_RESULT = 60;
  public static final int EDIT_ORDER_RESULT = 61;
  public static final String EXTRA_ORDER = "EXTRA_ORDER";
  private static final String MENU_FRAGMENT_TAG = "MENU_FRAGMENT_TAG";
  private static final String OPEN_ORDERS_EXTRA = "OPEN_ORDERS_EXTRA";

  private RelativeLayout dialogBackgroundView;
  private View dialogContainerView;

  public static Intent getIntentToStartActivity(Context context, List<Order> openOrders) {
    Intent intent = new Intent(context, ShoppingListOrdersMenuActivity.class);

    // The cast requires callers to pass an ArrayList; any other List implementation throws
    // ClassCastException here.
    intent.putParcelableArrayListExtra(OPEN_ORDERS_EXTRA, (ArrayList<Order>) openOrders);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Turns off the window enter transition; the fragment slide and background fade provide the
    // animation.
    overridePendingTransition(0, 0);
    setContentView(R.layout.sl_orders_menu_activity);

    if (savedInstanceState == null) {
      ShoppingListOrdersMenuFragment shoppingListOrdersMenuFragment =
          ShoppingListOrdersMenuFragment.newInstance(
              getIntent().getParcelableArrayListExtra(OPEN_ORDERS_EXTRA)
          );

      getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(R.anim.slide_in_up, 0)
          .replace(R.id.sl_orders_menu_fragment_container, shoppingListOrdersMenuFragment,
              MENU_FRAGMENT_TAG).commit();
    }

    dialogBackgroundView = (RelativeLayout) findViewById(R.id.sl_orders_menu_background);

    dialogContainerView = findViewById(R.id.sl_orders_menu_fragment_container);
    // A touch dismisses without calling setResult, so the caller gets the default canceled code;
    // returning true consumes the event.
    dialogContainerView.setOnTouchListener((view, motionEvent) -> {
      dismissFragmentAndFinish();
      return true;
    });

    Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
    dialogBackgroundView.startAnimation(fadeIn);
  }

  private void dismissFragmentAndFinish() {
    // Removed first so touches during the 300 ms fade do not start a second dismissal.
    dialogContainerView.setOnTouchListener(null);
    ShoppingListOrdersMenuFragment shoppingListOrdersMenuFragment =
        (ShoppingListOrdersMenuFragment) getSupportFragmentManager().findFragmentByTag(
            MENU_FRAGMENT_TAG);
    if (shoppingListOrdersMenuFragment != null) {
      // The alpha goes from 1 to 0 over 300 ms; finish waits for onAnimationEnd so the fade
      // completes, and overridePendingTransition(0, 0) suppresses the exit transition.
      ObjectAnimator oa = ObjectAnimator.ofFloat(dialogBackgroundView, "alpha", 1.0f, 0.0f)
          .setDuration(300);
      getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.slide_out_down)
          .remove(shoppingListOrdersMenuFragment).commit();
      oa.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          finish();
          overridePendingTransition(0, 0);
        }
      });
      oa.start();
    }else{
      // Without a fragment there is nothing to animate, so the activity finishes immediately.
      finish();
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public void onMenuClosed() {
    setResult(RESULT_CANCELED);
    dismissFragmentAndFinish();
  }

  @Override
  public void onNewOrder() {
    setResult(NEW_ORDER_RESULT);
    // Unlike onMenuClosed, this skips the slide-out and fade and finishes directly.
    finish();
  }

  @Override
  public void onEditOrder(Order order) {
    Intent returnIntent = new Intent();
    returnIntent.putExtra(EXTRA_ORDER, order);
    setResult(EDIT_ORDER_RESULT, returnIntent);
    finish();
  }
}
