/*
 * Shows the add-products menu as an animated overlay over a fading background and closes it again.
 * The menu fragment slides up in onCreate. A touch on the container, the back key and a menu item
 * click all go through dismissFragmentAndFinish, which fades the background, slides the fragment
 * out and only then finishes. Activity transitions are suppressed on entry and in finish, so only
 * these view animations are seen. The start intent must come from getIntentToStartActivity,
 * because onCreate reads its extras.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.AddProductsToOpenOrderMenuFragment;

/**
 * This activity displays the menu dialog for adding products to an open order. 
 * 
 *
 */
public class AddProductsToOpenOrderMenuActivity extends AbstractActivity
        implements AddProductsToOpenOrderMenuFragment.MenuListener {
    
    /**
     * Request codes exposed for callers; the three values are distinct so their results can be
     * told apart.
     */
    public static final int ACTIVITY_RESULT_BARCODE_SCANNER = 100;
    
    public static final int ACTIVITY_RESULT_SEARCH = 101;
    
    public static final int ACTIVITY_RESULT_IMPORT_SHOPPINGLIST = 102;
    
    private static final String EXTRA_ORDER = "extra_order";
    
    private static final String ENABLE_IMPORT_BUTTON_KEY = "enable_import_button_key";

    private static final String MENU_FRAGMENT_TAG = "menu_fragment";

    /**
     * Milliseconds to wait after starting the dismiss animations before the end action runs, so
     * finishing does not cut them off.
     */
    private static final int ANIMATION_DELAY = 350;

    private RelativeLayout dialogBackgroundView;

    private RelativeLayout dialogContainerView;
    
    public static Intent getIntentToStartActivity(Context context, boolean enableImportButton, Order order) {
        Intent intent = new Intent(context, AddProductsToOpenOrderMenuActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        intent.putExtra(ENABLE_IMPORT_BUTTON_KEY, enableImportButton);
        
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // do not use fancy transitions for this activity
        overridePendingTransition(0, 0);

        final Intent startIntent = getIntent();
        final Bundle extras = startIntent.getExtras();
        // getExtras is used without a null check, so an intent without extras fails here; a
        // missing flag reads as false.
        final boolean enableImportButton = extras.getBoolean(ENABLE_IMPORT_BUTTON_KEY);
        
        setContentView(R.layout.add_products_to_open_order_menu_activity);
       
        AddProductsToOpenOrderMenuFragment menuFragment = AddProductsToOpenOrderMenuFragment.newInstance(enableImportButton);

        // The enter animation slides the menu up; the exit animation is 0 here because the
        // dismissal sets its own slide-down when it removes the fragment.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, 0)
                .replace(R.id.add_products_to_open_order_menu_fragment_container, menuFragment, MENU_FRAGMENT_TAG).commit();

        dialogBackgroundView = (RelativeLayout) findViewById(R.id.add_products_to_open_order_menu_background);
        dialogContainerView = (RelativeLayout) findViewById(R.id.add_products_to_open_order_menu_container);
        dialogContainerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissFragmentAndFinish(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                });
                // Returning true consumes every touch that reaches the container, so any such
                // touch starts the dismissal.
                return true;
            }
        });
        
        // animate the white transparent background
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        dialogBackgroundView.startAnimation(fadeInAnimation);
        
    
    }

    @Override
    public void onBackPressed() {
        dismissFragmentAndFinish(new Runnable() {
            
            @Override
            public void run() {
                finish();
            }
        });
    }

    private void dismissFragmentAndFinish(Runnable endAction) {
        // Clearing the listener first stops further touches from starting a second dismissal while
        // the animations run.
        dialogContainerView.setOnTouchListener(null);
        // Skipped once finishing has begun, so the end action is not posted again.
        if (!isFinishing()) {
            // Animate out the menu fragment
            AddProductsToOpenOrderMenuFragment menuFragment = (AddProductsToOpenOrderMenuFragment) getSupportFragmentManager()
                    .findFragmentByTag(MENU_FRAGMENT_TAG);
            if (menuFragment != null) {
                // animate out menu fragment
                final Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
                dialogBackgroundView.startAnimation(fadeOutAnimation);

                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(0, R.anim.slide_down)
                        .remove(menuFragment)
                        .commit();
                // With ANIMATION_DELAY at 350, endAction runs about 350 ms after both the
                // background fade-out and the fragment slide-down were started.
                new Handler().postDelayed(endAction, ANIMATION_DELAY); // delay this until the dialog and fragment animations have finished
            } else {
                // early click on background.. just finish the activity
                // if a click on background is consumed while the animation is playing the menuFragment is null
                new Handler().post(endAction);
            }
        }
    }

    @Override
    public void finish() {
        // Calling overridePendingTransition right after super.finish replaces the default close
        // animation with none; every end action passed to dismissFragmentAndFinish ends here.
        super.finish();

        // do not use fancy transitions for this activity
        overridePendingTransition(0, 0);
    }

    @Override
    public void onMenuItemClicked() {
        dismissFragmentAndFinish(new Runnable() {
         
            @Override
            public void run() {
                finish();
            }
        });
        
    }
}
