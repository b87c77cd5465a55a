/*
 * Shows a slide-up menu over a faded background for an order passed in the intent, and once the
 * menu reports a choice, loads that order's full details and opens the matching edit screen for
 * products, location or service code. The menu fragment calls onMenuClosedWithResult, which
 * animates the menu away and hands its result code to startFlows. startFlows records the code in
 * runningFlow and starts one of three loader-backed flows. Each flow uses the same loader id,
 * stores the fetched order in openOrderDetailed and starts a child activity for result;
 * onActivityResult then chains to a preview screen or finishes. openOrderDetailed and runningFlow
 * are saved so an interrupted load can be restarted after recreation.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.CheckoutHDSubUserActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.OrderDetailMenuActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.UpdateProductsOrderActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation.EditImportPreviewActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation.EditLocationHDOrPupActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation.EditPreviewActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderDetailMenuFragment;

/**
 * Menu to start Edit Order flows and reconfigure the existing Order
 * Base activity just presents the menu. Then handles the result from the menu
 * i.e. what type of edit the user wants to do (products/location/service codes)
 * The relevant flow i.e. EditLocationFlow is then started
 */
public class MyJumboEditOpenOrderActivity extends AbstractActivity implements OrderDetailMenuFragment.MenuListener {

    /**
     * Key for the booking id in the result data of START_EDIT_LOCATION; onActivityResult reads it
     * and passes it to the preview screen.
     */
    public static final String EXTRA_BOOKING_ID = "extra_booking_id";

    /**
     * Key for the Address in the same result data, read next to the booking id.
     */
    public static final String EXTRA_ADDRESS = "extra_address";

    /**
     * Private, so callers outside this class build the start intent through
     * getIntentToStartAcitivity rather than setting this extra themselves.
     */
    private static final String EXTRA_ORDER = "extra_order";

    /**
     * Request codes 9011 to 9014 given to startActivityForResult; they must stay distinct because
     * onActivityResult dispatches on them with a switch.
     */
    private static final int START_EDIT_LOCATION = 9012;

    private static final int START_EDIT_PRODUCTS = 9011;

    private static final int REQUEST_PREVIEW= 9013;

    private static final int REQUEST_SAVE_EDIT = 9014;

    /**
     * Saved-state key for openOrderDetailed, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String BUNDLE_OPEN_ORDER_DETAILED = "bundle_relevant_order";

    /**
     * Saved-state key for runningFlow, used in onCreate to decide which flow to restart.
     */
    private static final String BUNDLE_RUNNING_FLOW = "bundle_running_flow";

    /**
     * Used both to add the menu fragment in onCreate and to find it again in
     * dismissFragmentAndFinish, so the two must match.
     */
    private static final String MENU_FRAGMENT_TAG = "menu_fragment";

    /**
     * Background that fades in on creation and fades out before a flow starts.
     */
    private RelativeLayout dialogBackgroundView;

    /**
     * Container whose touch listener closes the activity; the listener is removed once a menu
     * choice is made.
     */
    private RelativeLayout dialogContainerView;

    /**
     * Single loader id shared by all three flows, so only one order-details load exists at a time.
     */
    private static final int ORDER_DETAIL_LOADER_ID = 2;

    /**
     * Detailed order from the last successful load; null until a flow succeeds, and handed to
     * EditPreviewActivity in the location and service-code paths.
     */
    private Order openOrderDetailed;

    /**
     * Progress dialog most recently shown; each showLoadingDialog call replaces it with a new
     * instance.
     */
    private CafProgressDialog dialog;

    /**
     * Menu result code of the chosen flow; stays 0 until startFlows runs, and after recreation it
     * selects which flow to restart.
     */
    private int runningFlow;


    /**
     * Puts the order into the intent as a parcelable extra; onCreate reads it through getExtras()
     * without a null check, so the activity must be started with this intent.
     */
    public static Intent getIntentToStartAcitivity(Context context, Order order) {
        Intent intent = new Intent(context, MyJumboEditOpenOrderActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_menu_activity);

        // The fragment is created on every call but committed only on first creation; after
        // recreation the fragment manager restores the existing one under MENU_FRAGMENT_TAG.
        OrderDetailMenuFragment fragment = OrderDetailMenuFragment.newInstance();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, 0)
                    .replace(R.id.order_detail_menu_fragment_container, fragment, MENU_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }

        dialogBackgroundView = (RelativeLayout) findViewById(R.id.order_detail_menu_background);
        dialogContainerView = (RelativeLayout) findViewById(R.id.order_detail_menu_container);
        // Any touch on the container closes the activity with no transition, and returning true
        // consumes the event.
        dialogContainerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                return true;
            }
        });

        // The fade-in runs on every creation, including after recreation.
        Animation fadeInAnimation = AnimationUtils.loadAnimation( this, R.anim.abc_fade_in);
        dialogBackgroundView.startAnimation(fadeInAnimation);


        // The order is read from the intent each time, so it is also available after recreation.
        final Order order = getIntent().getExtras().getParcelable(EXTRA_ORDER);

        // Page tracking runs only on first creation, so recreation does not log a second page
        // view.
        if (savedInstanceState == null) {

            assert (order != null);

            // Pickup and delivery orders set dimension 5 and track a page named from the
            // amend-order string, a "/" and the order-type string; any other order type tracks
            // nothing.
            if(order.getType() == Order.OrderType.PICKUP) {
                getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_pup));
                getTracker().trackPage(getString(R.string.ecommerce_view_amendOrder)+ "/" + getString(R.string.dimension_5_ordertype_pup),
                        new AnalyticsModule.Dimension(7 , getString(R.string.dimension_7_ordertype_edit)));
            } else if(order.getType() == Order.OrderType.DELIVERY) {
                getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_hd));
                getTracker().trackPage(getString(R.string.ecommerce_view_amendOrder)+ "/" + getString(R.string.dimension_5_ordertype_hd),
                        new AnalyticsModule.Dimension(7 , getString(R.string.dimension_7_ordertype_edit)));
            }
        } else {
            // Restores the loaded order and chosen flow saved in onSaveInstanceState.
            openOrderDetailed = savedInstanceState.getParcelable(BUNDLE_OPEN_ORDER_DETAILED);
            runningFlow = savedInstanceState.getInt(BUNDLE_RUNNING_FLOW);
            // Success and failure both destroy the loader, so finding it here means a load was
            // still running when the old instance went away.
            if (getSupportLoaderManager().getLoader(ORDER_DETAIL_LOADER_ID) != null) {
                // The old loader calls back into the destroyed instance, so the flow starts anew.
                getSupportLoaderManager().destroyLoader(ORDER_DETAIL_LOADER_ID);
                // With the old loader destroyed, the flow's initLoader call creates a fresh loader
                // and fetches the details again.
                if (runningFlow == OrderDetailMenuActivity.ACTIVITY_RESULT_CHANGE_PRODUCTS) {
                    startEditProductsFLow();
                } else if (runningFlow == OrderDetailMenuActivity.ACTIVITY_RESULT_CHANGE_LOCATION) {
                    startEditLocationFLow();
                } else if (runningFlow == OrderDetailMenuActivity.ACTIVITY_RESULT_ADD_SERVICE_CODE) {
                    startEditOrderServiceCouponFlow();
                }
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_OPEN_ORDER_DETAILED, openOrderDetailed);
        outState.putInt(BUNDLE_RUNNING_FLOW, runningFlow);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Both the B2BSUB checkout screen and the edit-location screen are started with
     * START_EDIT_LOCATION, so onActivityResult handles their results the same way.
     */
    private void startEditLocationFLow() {
        getSupportLoaderManager().initLoader(ORDER_DETAIL_LOADER_ID, null , new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(MyJumboEditOpenOrderActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> loaderCallback) {
                        MyJumboEditOpenOrderActivity.this.showLoadingDialog();
                        final Order order = MyJumboEditOpenOrderActivity.this.getIntent().getParcelableExtra(EXTRA_ORDER);
                        EComClassWiring.getClassFactory().getEComManager().getOrderDetails(order.getId(), loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult orderResult) {
                dismissLoadingDialog();
                // Destroying the loader before moving on makes a later initLoader with the same id
                // build a new loader, and keeps onCreate's restart check from firing for a
                // finished load.
                getSupportLoaderManager().destroyLoader(ORDER_DETAIL_LOADER_ID);
                openOrderDetailed = orderResult.getOrder();

                // Only B2BSUB accounts go to the checkout screen, and only that path suppresses
                // the transition animation.
                if(JumboClassWiring.getAccountDao().isB2BSUB()) {
                    // start checkout
                    Intent intent = CheckoutHDSubUserActivity.getStartIntent(MyJumboEditOpenOrderActivity.this);
                    startActivityForResult(intent, MyJumboEditOpenOrderActivity.START_EDIT_LOCATION);
                    // set transition
                    MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                } else {
                    Intent intent = EditLocationHDOrPupActivity.getStartIntent(MyJumboEditOpenOrderActivity.this);
                    startActivityForResult(intent, MyJumboEditOpenOrderActivity.START_EDIT_LOCATION);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                // On failure the dialog is hidden, the loader removed, and an error dialog shown
                // whose OK button closes this activity.
                dismissLoadingDialog();
                getSupportLoaderManager().destroyLoader(ORDER_DETAIL_LOADER_ID);
                showErrorDialog(e);
            }
        });
    }

    /**
     * Same loading steps as the location flow, but on success it opens the product editor with the
     * loaded order's id.
     */
    private void startEditProductsFLow() {
        getSupportLoaderManager().initLoader(ORDER_DETAIL_LOADER_ID, null , new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(MyJumboEditOpenOrderActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> loaderCallback) {
                        MyJumboEditOpenOrderActivity.this.showLoadingDialog();
                        final Order order = MyJumboEditOpenOrderActivity.this.getIntent().getParcelableExtra(EXTRA_ORDER);
                        EComClassWiring.getClassFactory().getEComManager().getOrderDetails(order.getId(), loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult orderResult) {
                dismissLoadingDialog();
                getSupportLoaderManager().destroyLoader(ORDER_DETAIL_LOADER_ID);
                openOrderDetailed = orderResult.getOrder();

                // start new edit activity
                Intent intent = UpdateProductsOrderActivity.getStartIntent(MyJumboEditOpenOrderActivity.this, orderResult.getOrder().getId());
                startActivityForResult(intent, MyJumboEditOpenOrderActivity.START_EDIT_PRODUCTS);

            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                dismissLoadingDialog();
                getSupportLoaderManager().destroyLoader(ORDER_DETAIL_LOADER_ID);
                showErrorDialog(e);
            }
        });

    }

    /**
     * Same loading steps again; on success it goes straight to the preview with a null booking id
     * and address and true as the last argument, while the other preview calls pass false.
     */
    private void startEditOrderServiceCouponFlow() {
        getSupportLoaderManager().initLoader(ORDER_DETAIL_LOADER_ID, null , new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(MyJumboEditOpenOrderActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> loaderCallback) {
                        MyJumboEditOpenOrderActivity.this.showLoadingDialog();
                        final Order order = MyJumboEditOpenOrderActivity.this.getIntent().getParcelableExtra(EXTRA_ORDER);
                        EComClassWiring.getClassFactory().getEComManager().getOrderDetails(order.getId(), loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult orderResult) {
                dismissLoadingDialog();
                getSupportLoaderManager().destroyLoader(ORDER_DETAIL_LOADER_ID);
                openOrderDetailed = orderResult.getOrder();

                // start Edit Preview
                Intent intent = EditPreviewActivity.getIntentToStartActivity(MyJumboEditOpenOrderActivity.this,
                        openOrderDetailed, null, null, true);
                startActivityForResult(intent, MyJumboEditOpenOrderActivity.REQUEST_PREVIEW);
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                dismissLoadingDialog();
                getSupportLoaderManager().destroyLoader(ORDER_DETAIL_LOADER_ID);
                showErrorDialog(e);
            }
        });
    }

    /**
     * Builds a new cancelable progress dialog on each call; its dismiss listener does nothing, so
     * cancelling only hides the dialog and does not stop the load.
     */
    private void showLoadingDialog() {
        dialog = new CafProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // The null check covers onDestroy before any load has started; isShowing skips a dialog
        // that is already dismissed or cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showErrorDialog(CafException e) {
        // The listener's OK handler dismisses the dialog and finishes this activity without a
        // transition.
        JumboErrorDialogOkFragment errorDialogFragment = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(this, e),
                new JumboErrorDialogOkFragment.ErrorDialogListener() {
                    @Override
                    public void onOk(DialogInterface dialog, CafException e) {
                        dialog.dismiss();
                        MyJumboEditOpenOrderActivity.this.finish();
                        MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                    }
                });
        // Not cancelable, so OK is the only way out of the error state.
        errorDialogFragment.setCancelable(false);
        // commitAllowingStateLoss lets the dialog be added even if the loader reports failure
        // after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(errorDialogFragment, "errordialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case START_EDIT_LOCATION:
                // On OK, opens the preview with the detailed order, the returned booking id and
                // address, and false, then finishes this activity at once with transitions
                // suppressed; any other result just finishes.
                if(resultCode == RESULT_OK) {
                    String bookingId = data.getStringExtra(EXTRA_BOOKING_ID);
                    Address address = data.getParcelableExtra(EXTRA_ADDRESS);
                    Intent intent = EditPreviewActivity.getIntentToStartActivity(MyJumboEditOpenOrderActivity.this,
                                                                            openOrderDetailed, bookingId, address, false);
                    startActivityForResult(intent, REQUEST_PREVIEW);
                    overridePendingTransition(0,0);
                    MyJumboEditOpenOrderActivity.this.finish();
                    MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                } else {
                    MyJumboEditOpenOrderActivity.this.finish();
                    MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                }
                break;
            case START_EDIT_PRODUCTS:
                // On OK, the edited order from "extra_order_edited" goes to the preview under
                // REQUEST_SAVE_EDIT.
                if(resultCode == RESULT_OK) {
                    Order order = data.getParcelableExtra("extra_order_edited");
                    Intent intent = EditPreviewActivity.getIntentToStartActivity(MyJumboEditOpenOrderActivity.this,
                                    order, null, null, false);
                    startActivityForResult(intent, REQUEST_SAVE_EDIT);
                } else if(resultCode == 902) {
                    MyJumboEditOpenOrderActivity.this.finish();
                    MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                } else if(resultCode == UpdateProductsOrderActivity.RESULT_SL_IMPORTED) {
                    Order order = data.getParcelableExtra("extra_order_edited");
                    ShoppingListImpl shoppingList = data.getParcelableExtra("extra_shoppinglist_copy");
                    Intent intent = EditImportPreviewActivity.getIntentToStartActivity(MyJumboEditOpenOrderActivity.this,
                            order, shoppingList);
                    startActivityForResult(intent, REQUEST_SAVE_EDIT);
                } else {
                    MyJumboEditOpenOrderActivity.this.finish();
                    MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                }

                break;
            // Preview and save results close this activity whatever their result code; request
            // codes not listed here do nothing.
            case REQUEST_PREVIEW:
                MyJumboEditOpenOrderActivity.this.finish();
                MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                break;
            case REQUEST_SAVE_EDIT:
                MyJumboEditOpenOrderActivity.this.finish();
                MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void onMenuClosedWithResult(int resultCode) {
        dismissFragmentAndFinish(resultCode);
    }

    /**
     * Plays the menu exit animations, then starts the flow for resultCode once the background fade
     * ends.
     */
    private void dismissFragmentAndFinish(final int resultCode) {
        // remove clickhandler
        dialogContainerView.setOnTouchListener(null);

        // If the fragment is no longer present, there is nothing to animate and the flow starts
        // immediately.
        OrderDetailMenuFragment fragment = (OrderDetailMenuFragment) getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);
        if(fragment != null) {

            // The background fades from alpha 1 to 0 over 300 ms while the fragment slides down;
            // startFlows runs only in onAnimationEnd, so the edit screen opens after the menu is
            // gone.
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(dialogBackgroundView, "alpha", 1f, 0f).setDuration(300);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_down)
                    .remove(fragment)
                    .commitAllowingStateLoss();

            fadeAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    startFlows(resultCode);
                }
            });
            fadeAnim.start();
        } else {
            startFlows(resultCode);
        }
    }

    /**
     * runningFlow is set before anything else so onSaveInstanceState captures the choice even
     * while the load is still running.
     */
    private void startFlows(int resultCode) {
        runningFlow = resultCode;

        // The menu fragment reports its choice as a result code; any other code just closes the
        // menu.
        if(resultCode == OrderDetailMenuActivity.ACTIVITY_RESULT_CHANGE_PRODUCTS) {
            // Analytics
            getTracker().trackEvent(new AnalyticsEvent(
                    getString(R.string.ecommerce_category_ecommerce),
                    getString(R.string.ecommerce_action_editOrderProducts),
                    null,
                    0,
                    new AnalyticsModule.Dimension(7 , getString(R.string.dimension_7_ordertype_edit))
            ));

            // start edit product flow
            startEditProductsFLow();
        } else if(resultCode == OrderDetailMenuActivity.ACTIVITY_RESULT_CHANGE_LOCATION) {
            // Analytics
            getTracker().trackEvent(new AnalyticsEvent(
                    getString(R.string.ecommerce_category_ecommerce),
                    getString(R.string.ecommerce_action_editOrderLocation),
                    null,
                    0,
                    new AnalyticsModule.Dimension(7 , getString(R.string.dimension_7_ordertype_edit))
            ));

            // Starts the details load for the location edit after its analytics event.
            startEditLocationFLow();
        } else if(resultCode == OrderDetailMenuActivity.ACTIVITY_RESULT_ADD_SERVICE_CODE) {
            // Analytics
            getTracker().trackEvent(new AnalyticsEvent(
                    getString(R.string.ecommerce_category_ecommerce),
                    getString(R.string.ecommerce_action_editOrderAddServiceCode),
                    null,
                    0,
                    new AnalyticsModule.Dimension(7 , getString(R.string.dimension_7_ordertype_edit))
            ));

            // Starts the details load for the service-code preview after its analytics event.
            startEditOrderServiceCouponFlow();
        } else {
            // Covers any result code that does not match a flow, such as the menu being closed
            // without a choice.
            MyJumboEditOpenOrderActivity.this.finish();
            MyJumboEditOpenOrderActivity.this.overridePendingTransition(0, 0);
        }
    }

}
