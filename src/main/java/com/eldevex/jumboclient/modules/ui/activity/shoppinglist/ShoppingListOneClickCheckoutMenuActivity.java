/*
 * Shows the one-click checkout choice as a dialog-like screen: a menu fragment slides up over a
 * fading background, built from the OneClickCheckoutResult in the launch intent. Each menu
 * callback first sets a result code for the caller, then dismissal slides the fragment down, fades
 * the background and finishes after a delay. The express path hands the same result object back in
 * the return intent.
 */
package com.eldevex.jumboclient.modules.ui.activity.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.shoppinglist.ShoppingListOneClickCheckoutMenuFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult;

public class ShoppingListOneClickCheckoutMenuActivity extends AbstractActivity
    implements ShoppingListOneClickCheckoutMenuFragment.IOneClickMenu {

  /**
   * Extra key used both for the incoming result and for the one returned with
   * ONE_CLICK_PRESSED_RESULT.
   */
  public static final String ONE_CLICK_RESULT = "ONE_CLICK_RESULT";
  /**
   * Result codes given to setResult; closing the menu returns RESULT_CANCELED instead.
   */
  public static final int ONE_CLICK_PRESSED_RESULT = 50;
  public static final int NORMAL_CHECKOUT_PRESSED_RESULT = 51;
  private static final String MENU_FRAGMENT_TAG = "MENU_FRAGMENT_TAG";
  /**
   * Milliseconds between starting the exit animations and running the finish runnable.
   */
  private static final long ANIMATION_DELAY = 300;

  private RelativeLayout dialogBackgroundView;
  private RelativeLayout dialogContainerView;

  public static Intent getIntentToStartActivity(Context context, OneClickCheckoutResult result) {
    Intent intent = new Intent(context, ShoppingListOneClickCheckoutMenuActivity.class);
    intent.putExtra(ONE_CLICK_RESULT, result);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sl_one_click_checkout_menu_activity);
    // Only a fresh start adds the fragment; after recreation the restored one is kept, while the
    // background fade-in runs on every creation.
    if (savedInstanceState == null) {
      ShoppingListOneClickCheckoutMenuFragment fragment =
          ShoppingListOneClickCheckoutMenuFragment.newInstance(
              getIntent().getParcelableExtra(ONE_CLICK_RESULT)
          );
      getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(R.anim.slide_in_up, 0)
          .replace(R.id.one_click_checkout_menu_fragment_container, fragment, MENU_FRAGMENT_TAG)
          .commit();
    }
    dialogContainerView = findViewById(R.id.one_click_checkout_menu_container);
    dialogBackgroundView = findViewById(R.id.one_click_checkout_menu_background);

    Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
    dialogBackgroundView.startAnimation(fadeIn);
  }

  private void dismissFragmentAndFinish(Runnable runnable) {
    dialogContainerView.setOnTouchListener(null);
    // Once finish has run, later calls return here without animating again.
    if (isFinishing()) {
      return;
    }
    ShoppingListOneClickCheckoutMenuFragment fragment = (ShoppingListOneClickCheckoutMenuFragment)
        getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);
    // With a fragment, finish waits ANIMATION_DELAY for the slide-out and fade; without one it is
    // posted, so it runs after the current callback returns.
    if (fragment != null) {
      Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
      dialogBackgroundView.startAnimation(fadeOut);
      getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(0, R.anim.slide_out_down)
          .remove(fragment)
          .commit();
      new Handler(Looper.myLooper())
          .postDelayed(runnable, ANIMATION_DELAY);
    } else {
      new Handler(Looper.myLooper()).post(runnable);
    }
  }

  @Override
  public void onExpressCheckoutClicked() {
    Intent returnIntent = new Intent();
    returnIntent.putExtra(
        ONE_CLICK_RESULT, (OneClickCheckoutResult) getIntent().getParcelableExtra(ONE_CLICK_RESULT)
    );
    // Set before dismissal because finish, run later, delivers whatever result was last set.
    setResult(ONE_CLICK_PRESSED_RESULT, returnIntent);
    dismissFragmentAndFinish(this::finish);
  }

  @Override
  public void onNormalCheckoutClicked(boolean isWebLogin) {
    // No data is returned for normal checkout; isWebLogin is not used here.
    setResult(NORMAL_CHECKOUT_PRESSED_RESULT);
    dismissFragmentAndFinish(this::finish);
  }

  @Override
  public void onCloseCLicked() {
    setResult(RESULT_CANCELED);
    dismissFragmentAndFinish(this::finish);
  }
}
