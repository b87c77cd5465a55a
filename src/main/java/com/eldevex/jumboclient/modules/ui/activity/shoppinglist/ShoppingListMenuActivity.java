/*
 * Presents the shopping list options as an animated dialog-style activity. onCreate fades in a
 * background, slides up a ShoppingListMenuFragment and fills it from two parallel lists: the rows
 * and the Runnables they trigger. onMenuItemSelected runs the action at the chosen position. Every
 * exit path (a row, the back button, a touch on the container) goes through
 * dismissFragmentAndFinish, which plays the exit animations before running the follow-up step.
 * Delete-all reports back through the activity result. The activity observes the shopping list
 * manager between onCreate and onDestroy.
 */
package com.eldevex.jumboclient.modules.ui.activity.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListManagerListener;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.shoppinglist.ShoppingListMenuFragment;

import java.util.ArrayList;

public class ShoppingListMenuActivity extends AbstractActivity implements ShoppingListMenuFragment.MenuListener, ShoppingListManagerListener{
    
    /**
     * Milliseconds to wait after starting the fade-out and slide-down before the follow-up
     * Runnable runs. The animations' own durations come from resources.
     */
    private static final int ANIMATION_DELAY = 350;
    private static final String FRAGMENT_TAG = "shopping_list_menu_dialog_fragment";
    
    /**
     * Result extra key. It is set to true together with RESULT_OK when the user picks delete-all,
     * so the launching activity can act on it.
     */
    public static final String SELECTED_DELETE_ITEMS = "user_selected_delete";
    
    private RelativeLayout dialogBackgroundView;
    private RelativeLayout dialogContainerView;
    
    /**
     * Parallel with actions: entry i is the row shown and actions entry i runs when that row is
     * picked. Both must be filled in the same order and with the same count.
     */
    private ArrayList<ShoppingListMenuFragment.MenuDialogItem> items;
    private ArrayList<Runnable> actions;
    

    public static Intent getIntentToStartActivity(Context context){
        Intent intent = new Intent(context, ShoppingListMenuActivity.class);
        // With NO_HISTORY the menu is finished as soon as another activity covers it. The
        // visual-list and share actions therefore do not call finish() themselves.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_menu_dialog_activity);
        
        dialogContainerView = (RelativeLayout)findViewById(R.id.sl_menu_dialog_container);
        dialogBackgroundView = (RelativeLayout)findViewById(R.id.sl_menu_dialog_background);
        
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        dialogBackgroundView.startAnimation(fadeInAnimation);
        
        // Touching the container closes the menu. Returning true consumes the event, and
        // dismissFragmentAndFinish clears this listener so further touches do nothing.
        dialogContainerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissFragmentAndFinish(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                return true;
            }
        });
        
        final ShoppingListMenuFragment shoppingListMenuDialog = new ShoppingListMenuFragment();
        // The rows are built before the transaction so the fragment has its items when it is
        // attached.
        populateFragment(shoppingListMenuDialog);
        
        // replace rather than add means that, after recreation, the restored fragment with the
        // same tag is swapped for this freshly populated one instead of being stacked under it.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, 0)
                .replace(R.id.sl_fragment_container, shoppingListMenuDialog, FRAGMENT_TAG)
                .commit();
        
        // don't track page when orientation change
        if(savedInstanceState == null) {
            getTracker().trackPage(R.string.shoppingList_view_options);
        }
        // Paired with removeObserver in onDestroy so the manager keeps no reference to a destroyed
        // activity.
        SlClassWiring.getShoppingListManager().addObserver(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SlClassWiring.getShoppingListManager().removeObserver(this);
    }
    
    private void populateFragment(ShoppingListMenuFragment shoppingListMenuDialog) {
        // An empty list (0 items) disables the visual, share and delete rows. The tutorial and
        // close rows get no enabled setting here.
        final boolean shoppingListExist  = 0 != SlClassWiring.getShoppingListManager().getShoppingList().getTotalItemsCount();
        
        this.items = new ArrayList<ShoppingListMenuFragment.MenuDialogItem>();
        this.actions = new ArrayList<Runnable>();
        
        ShoppingListMenuFragment.MenuDialogItem menuDialogItem;
        
        menuDialogItem = new ShoppingListMenuFragment.MenuDialogItem(getString(R.string.shoppingList_button_visualList), R.drawable.core_icon_list_visualshoppinglist);
        menuDialogItem.enabled = shoppingListExist;
        items.add(menuDialogItem);
        actions.add(new Runnable() {
            @Override
            public void run() {
                // Each action first animates the menu out and only then performs its step.
                dismissFragmentAndFinish(new Runnable() {
                    @Override
                    public void run() {
                        displayShoppingListInVisualMode();
                    }
                });
            }
        });
        
        menuDialogItem = new ShoppingListMenuFragment.MenuDialogItem(getString(R.string.shoppingList_button_shareList), R.drawable.core_icon_list_share);
        menuDialogItem.enabled = shoppingListExist;
        items.add(menuDialogItem);
        actions.add(new Runnable() {
            @Override
            public void run() {
                dismissFragmentAndFinish(new Runnable() {
                    @Override
                    public void run() {
                        shareListByEmail();
                    }
                });
            }
        });
        
        menuDialogItem = new ShoppingListMenuFragment.MenuDialogItem(getString(R.string.shoppingList_button_deleteAll), R.drawable.core_icon_list_erase);
        menuDialogItem.enabled = shoppingListExist;
        items.add(menuDialogItem);
        actions.add(new Runnable() {
            @Override
            public void run() {
                dismissFragmentAndFinish(new Runnable() {
                    @Override
                    public void run() {
                        // Deletion is not done here: the caller gets RESULT_OK with
                        // SELECTED_DELETE_ITEMS set to true and handles it.
                        Intent intent = new Intent();
                        intent.putExtra(SELECTED_DELETE_ITEMS, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        
        items.add(new ShoppingListMenuFragment.MenuDialogItem(getString(R.string.shoppingList_button_viewTutorial), R.drawable.core_icon_list_tutorial));
        actions.add(new Runnable() {
            @Override
            public void run() {
                dismissFragmentAndFinish(new Runnable() {
                    @Override
                    public void run() {

                        getTracker().trackPage(getString(R.string.service_view_shoppingListTutorial));

                        // The module registered as "ecommerce" is cast to ECommerceModule to get
                        // the onboarding pop-up intent.
                        ECommerceModule eCommerceModule = (ECommerceModule)CafClassWiring.getModuleProvider().getModule("ecommerce");
                        startActivity(eCommerceModule.getIntentToStartSLOnBoardingPopUpActivity(ShoppingListMenuActivity.this));
                        finish();
                    }
                });
            }
        });
        
        items.add(new ShoppingListMenuFragment.MenuDialogItem(getString(R.string.core_button_close), R.drawable.core_icon_close_small));
        actions.add(new Runnable() {
            @Override
            public void run() {
                dismissFragmentAndFinish(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });

        // The fragment receives the same list instance that the positions passed to
        // onMenuItemSelected refer to.
        shoppingListMenuDialog.setItems(items);
    }
    
    /**
     * Builds an email draft of the list. ACTION_SENDTO with a bare "mailto:" URI targets mail
     * apps. Html.fromHtml turns the "<p>" between the header and the items text into a paragraph
     * break.
     */
    private void shareListByEmail() {
        ShoppingList shoppingList = SlClassWiring.getShoppingListManager().getShoppingList();
        trackShareList(shoppingList);

        String app = getString(R.string.core_app_name_android);

        String subject = getString(R.string.shoppingList_label_shareTitle_format, app);
        String message = getString(R.string.shoppingList_label_shareHeader_format, app)
                + "<p>" + shoppingList.getItemsString(ShoppingListMenuActivity.this);

        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        Uri data = Uri.parse("mailto:");
        mailIntent.setData(data);

        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        mailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message));

        startActivity(mailIntent);
    }

    /**
     * Sums getValueToTrack over all items into one event value. For example, items worth 2 and 3
     * give 5, and an empty list gives 0.
     */
    private void trackShareList(ShoppingList shoppingList) {
        long valueToTrack = 0;
        for (AbstractSLI sli : shoppingList.getShoppingListItems()) {
            valueToTrack += sli.getValueToTrack();
        }

        getTracker().trackEvent(
                new AnalyticsEvent(
                        getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_share), "", valueToTrack));
    }
    
    /**
     * Starts the visual list; NO_HISTORY then finishes this menu once the new activity covers it.
     */
    protected void displayShoppingListInVisualMode() {
        Intent intent = ShoppingListVisualActivity.getIntentToStartActivity(this);
        startActivity(intent);
    }
    
    /**
     * Turns off the default window transition, because the menu has already animated itself out.
     * Every finish() call in this class goes through here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Back does not close the activity at once; it plays the same exit animation as the other
     * paths first.
     */
    @Override
    public void onBackPressed() {
        dismissFragmentAndFinish(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Clears the container's touch listener, then does nothing more if the activity is already
     * finishing, so the Runnable is dropped. If the tagged fragment exists, the background fades
     * out, the fragment is removed with a slide-down, and the Runnable is posted after
     * ANIMATION_DELAY. Otherwise it is posted right away on the main thread's queue.
     */
    private void dismissFragmentAndFinish(Runnable endAnimationRunnable) {

        // Stop the background click
        dialogContainerView.setOnTouchListener(null);

        // Stop re-running if we are already finishing
        if (!isFinishing()) {

            // Try to find the dialog fragment
            ShoppingListMenuFragment menuDialogFragment = (ShoppingListMenuFragment) getSupportFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG);

            // Check to see if we got the fragment
            if (menuDialogFragment != null) {

                // Animate-out the background
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
                dialogBackgroundView.startAnimation(fadeOutAnimation);
                
                // Animate-out the fragment
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(0, R.anim.slide_down)
                        .remove(menuDialogFragment)
                        .commit();

                // Run after the animation concludes
                new Handler().postDelayed(endAnimationRunnable, ANIMATION_DELAY);

            } else{
                // Run here now since there is nothing to wait for
                new Handler().post(endAnimationRunnable);
            }
        }
    }
    
    @Override
    public void onMenuItemSelected(int position){
        // position indexes actions directly, so it must be below the number of rows added in
        // populateFragment (five).
        actions.get(position).run();
    }


    /**
     * All manager callbacks are empty: the rows' enabled state is computed once in
     * populateFragment and is not refreshed when the list changes.
     */
    @Override
    public void onShoppingListLoaded() {}

    @Override
    public void onShoppingListUpdatedSuccess() {}

    @Override
    public void onShoppingListUpdatedFailed() {}

    @Override
    public void onShoppingListCreateOrderSuccess(String orderUrl) {}

    @Override
    public void onShoppingListCreateOrderFailed(CafException e) {}

    @Override
    public void onShoppingListError(CafException err) {}

}
