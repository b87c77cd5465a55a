/*
 * Lets the user change the products of an existing order by editing a working ShoppingList that
 * mirrors the order's lines. When the order arrives, its products are turned into list items. The
 * user then adds items through product search, barcode scanning or an import of their own shopping
 * list, and on save the list is turned back into order products and returned to the caller as the
 * activity result. The shopping-list import syncs the list, takes a copy of it, and may send the
 * user through screens for unavailable and for generic items before merging what is left into the
 * order. The step, the order, both lists and the change and import flags are written to saved
 * state so they survive recreation.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.OrderProduct;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.recipes.SLIIngredient;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.SLICustom;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListData;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.activity.barcode.EditOrderBarcodeScannerActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation.BaseEditFlowActivity;
import com.eldevex.jumboclient.modules.ui.activity.globalsearch.SearchEntryActivity;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductAddToOrderActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.UpdateOrderProductListFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdateProductsOrderActivity extends BaseEditFlowActivity implements UpdateOrderProductListFragment.IUpdateProductsOrderListFragment,
                                                                                   ShoppingListListener {

    /**
     * Loader id used only by the shopping-list import in onImportShoppingList; the loader is
     * destroyed after each run so the next import starts a fresh sync.
     */
    private final int LOADER_ID = 0;

    /**
     * Request code for the add-products menu, whose result codes choose between search, barcode
     * scanning and shopping-list import.
     */
    private static final int REQUEST_CODE_ADD_PRODUCT_TO_OPEN_ORDER_MENU = 311;

    /**
     * Request codes for the sub-activities started from here; each one selects a branch of
     * onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_PRODUCT_TO_ORDER = 209;
    private static final int REQUEST_CODE_SEARCH_PRODUCTS = 321;
    private static final int REQUEST_CODE_SCAN_PRODUCTS = 322;
    private static final int REQUEST_CODE_START_CONVERT_UNAVAILABLE_ITEMS_FLOW = 402;
    private static final int REQUEST_CODE_START_CONVERT_GENERIC_ITEMS_FLOW = 401;
    /**
     * Delay in milliseconds between a search result coming back and the product picker being
     * opened with that search term.
     */
    private static final int START_ACTIVITY_DELAY_MILLIS = 400;
    /**
     * Request code for the runtime camera permission, handled in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION = 1;

    /**
     * Screen state used by onBackPressed; it is written to saved state by name and read back with
     * valueOf.
     */
    private enum STEP {EDIT, ADD, SAVE}

    private STEP mStep;

    private static final String ORDER_PARAM = "saved_order";
    private static final String KEY_STEP_FLOW = "step_flow";
    private static final String ORDER_ID_INTENT_PARAM = "order_id";
    private static final String KEY_SHOPPING_LIST = "shopping_list";
    private static final String KEY_SHOPPING_LIST_COPY = "shopping_list_copy";
    private static final String KEY_HAS_CHANGED = "has_changed";
    private static final String KEY_IMPORTED = "imported_items_from_shopping_list";

    /**
     * Set once the user has changed the order, so the fragment can ask through isOrderChanged;
     * onCreate resets it and the saved value then overrides that.
     */
    private boolean hasChanged;

    /**
     * Order being edited; set from fragment data in onOrderDataFetched and rebuilt from
     * orderShoppingList just before the result is returned.
     */
    private Order mOrder;

    /**
     * Modified list
     */
    private ShoppingList orderShoppingList;

    /**
     * Actual copy of the shop list
     */
    private ShoppingList shoppingListCopy;

    public static final String EXTRA_ORDER_EDITED = "extra_order_edited";
    public static final String EXTRA_SHOPPINGLIST_COPY = "extra_shoppinglist_copy";

    /**
     * Set by importSkusToOrder; it picks RESULT_SL_IMPORTED over RESULT_OK when saving and is
     * passed negated to the add-products menu.
     */
    private boolean importedItemsFromShoppingList;

    public static final String BUNDLE_SL_COPY = "bundle_sl_copy";
    public static final int RESULT_SL_IMPORTED = 10; //Result code reported when items were imported from the shopping list


    /**
     * Builds the launch intent; the order id put here is the one getOrderId reads back, so a
     * caller must start the activity through this method for the id to be found.
     */
    public static Intent getStartIntent(final Context context, final String orderId) {
        Intent intent = new Intent(context, UpdateProductsOrderActivity.class);
        intent.putExtra(ORDER_ID_INTENT_PARAM, orderId);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_order_activity);

        this.hasChanged = false;

        // After recreation, state comes from the bundle and the existing fragment is kept; on a
        // first start an empty list is created and the edit fragment is added.
        if (savedInstanceState != null) {
            this.mStep = STEP.valueOf(savedInstanceState.getString(KEY_STEP_FLOW));
            this.mOrder = savedInstanceState.getParcelable(ORDER_PARAM);
            this.hasChanged = savedInstanceState.getBoolean(KEY_HAS_CHANGED);
            this.orderShoppingList = savedInstanceState.getParcelable(KEY_SHOPPING_LIST);
            // The list taken from the bundle is a new object, so this activity must register as
            // its observer again for onShoppingListChanged to keep firing.
            this.orderShoppingList.addObserver(this);
            this.importedItemsFromShoppingList = savedInstanceState.getBoolean(KEY_IMPORTED);
            // The copy is only present once an import has run; a null entry leaves
            // shoppingListCopy unset.
            if (savedInstanceState.getParcelable(KEY_SHOPPING_LIST_COPY) != null) {
                this.shoppingListCopy = savedInstanceState.getParcelable(KEY_SHOPPING_LIST_COPY);
            }

        } else {
            this.orderShoppingList = new ShoppingListImpl();
            this.orderShoppingList.addObserver(this);
            startEditFragment();
        }
        // The page view is tracked only on the first creation, not when the activity is recreated
        // after a configuration change.
        if (savedInstanceState == null) {
            getTracker().trackPage(getString(R.string.ecommerce_view_addProductsToOpenOrder),
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
        }

        TypefaceTextView title = (TypefaceTextView) findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.orders_screenTitle_editOrder));
    }

    /**
     * Refreshes the list fragment only if it is attached under its tag; used after an import
     * merge.
     */
    private void updateProductListFragment() {
        final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment)getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
        if(fragment != null){
            fragment.refreshData();
        }
    }

    @Override
    public String getOrderId() {
        // Returns null when the intent carries no extras, for example when the activity was not
        // started through getStartIntent.
        String id = null;
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = getIntent().getExtras().getString(ORDER_ID_INTENT_PARAM);
        }
        return id;
    }

    @Override
    public Order getOrderFromActivity() {
        return mOrder;
    }

    /**
     * Interface callback with the loaded order: keeps it and replaces the whole working list with
     * items built from its products.
     */
    @Override
    public void onOrderDataFetched(final Order order) {
        this.mOrder = order;
        processOrderIntoShoppingList();
    }

    @Override
    public void triggerAddProductSelection() {
        try {
            // Checks that one more line fits in the list; if not it throws, and the max-amount
            // dialog is shown instead of opening the menu.
            orderShoppingList.positionsAvailableOnShoppingList(1);
            // Passes the negation of importedItemsFromShoppingList, so the menu receives a
            // different flag once a shopping-list import has been merged.
            final Intent intent = AddProductsToOpenOrderMenuActivity.getIntentToStartActivity(this, !importedItemsFromShoppingList, getOrderFromActivity());
            startActivityForResult(intent, REQUEST_CODE_ADD_PRODUCT_TO_OPEN_ORDER_MENU);
        } catch (ShoppingListException e) {

            // Reached only when the list is full; the dialog text is formatted with the configured
            // maximum item count.
            final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
            fragment.showShoppingListErrorDialog(e, getString(R.string.orders_dialog_maxAmountTitle), getString(R.string.orders_dialog_maxAmountText_format, getResources().getInteger(R.integer.sl_max_amount_items)), getString(R.string.core_button_ok));
        }
    }

    /**
     * Refuses to save an empty list by showing an error dialog built from a client-side
     * CafException; otherwise writes the list into the order and finishes with a result.
     */
    @Override
    public void saveEdittedOrder() {
        if (orderShoppingList.getShoppingListItems().isEmpty()) {
            final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
            final CafException e = new CafException(IceException.IceExceptionType.CLIENT, "Empty order");
            fragment.showShoppingListErrorDialog(e, getString(R.string.orders_dialog_errorEmptyOrderTitle), getString(R.string.orders_dialog_errorEmptyOrderText), getString(R.string.core_button_ok));

        } else {
            processShoppingListIntoOrder();
            startSaveFragment();
        }
    }

    /**
     * Builds one SLIProduct per order product, keeping its quantity, and replaces the list data in
     * one step; an order with three products gives a list of three product items.
     */
    private void processOrderIntoShoppingList() {

        final ArrayList<AbstractSLI> list = new ArrayList<AbstractSLI>();

        for (final OrderProduct orderProduct : mOrder.getOrderProducts()) {
            final SLIProduct slProduct = new SLIProduct(orderProduct.getProduct());
            slProduct.setQuantity(orderProduct.getQuantity());
            list.add(slProduct);
        }

        final ShoppingListData slData = new ShoppingListData(list);
        orderShoppingList.setShoppingListData(slData);
    }



    /**
     * Rebuilds the order's products from scratch: product items map directly and ingredient items
     * map to their linked product, while items of any other type are not carried into the order.
     */
    private void processShoppingListIntoOrder() {
        mOrder.getOrderProducts().clear();

        for (ShoppingListItem item : orderShoppingList.getShoppingListItems()){
            if (item instanceof SLIProduct){
                SLIProduct productSLI = (SLIProduct)item;
                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setProduct(productSLI.getProduct());
                orderProduct.setQuantity(productSLI.getQuantity());

                mOrder.getOrderProducts().add(orderProduct);

            }else if(item instanceof SLIIngredient){
                SLIIngredient ingredientSLI = (SLIIngredient)item;
                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setProduct(ingredientSLI.getIngredient().getProduct());
                orderProduct.setQuantity(ingredientSLI.getQuantity());

                mOrder.getOrderProducts().add(orderProduct);


            }
        }

    }

    /**
     * Back in EDIT leaves the activity as usual, back in SAVE returns to the edit fragment, and in
     * ADD or any other state back presses are ignored.
     */
    @Override
    public void onBackPressed() {
        switch (mStep) {
            case EDIT:
                super.onBackPressed();
                break;
            case SAVE:
                startEditFragment();
                break;
            case ADD:
            default:
                break;
        }
    }

    /**
     * Replaces whatever is in the container with a new list fragment under the tag that every
     * lookup in this class uses; commitAllowingStateLoss lets it run even after state has been
     * saved.
     */
    private void startEditFragment() {
        mStep = STEP.EDIT;
        final UpdateOrderProductListFragment searchFragment = new UpdateOrderProductListFragment();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.update_order_fragment_container, searchFragment, getString(R.string.ecomm_update_product_list_fragment))
                                   .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                   .commitAllowingStateLoss();
    }

    /**
     * Finishes with the edited order as the result; after an import the result code is
     * RESULT_SL_IMPORTED and the remaining shopping-list copy goes along with it.
     */
    private void startSaveFragment() {
        mStep = STEP.SAVE;
        if (importedItemsFromShoppingList) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ORDER_EDITED, mOrder);
            // The copy is cast to ShoppingListImpl so it can be put as a Parcelable extra.
            intent.putExtra(EXTRA_SHOPPINGLIST_COPY, (ShoppingListImpl)shoppingListCopy);

            setResult(RESULT_SL_IMPORTED, intent);
            finish();
            // Called after finish with zero animations so the activity closes without a
            // transition.
            overridePendingTransition(0, 0);
        }else{
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ORDER_EDITED, mOrder);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(0, 0);
        }

    }

    @SuppressWarnings({"unchecked"})
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // The product picker returns the chosen Product under "product_sl_item"; it is wrapped as
        // a list item and added, or merged with an existing line by addIncreaseItem.
        if (requestCode == REQUEST_CODE_ADD_PRODUCT_TO_ORDER) {
            if (resultCode == RESULT_OK) {
                final Product selectedProduct = (Product) data.getExtras().get("product_sl_item");
                final SLIProduct sliProduct = new SLIProduct(selectedProduct);
                final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
                try {

                    // The analytics event is sent before the item is added, so it is also sent
                    // when the add is rejected because the list is full.
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.orders_category_orders),
                            getString(R.string.ecommerce_action_amendOrder_addProducts),
                            selectedProduct.getId(),
                            selectedProduct.getPrices().getPrice().getValue(),
                            new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit))));

                    orderShoppingList.addIncreaseItem(sliProduct);
                    hasChanged = true;
                    fragment.refreshData();
                } catch (ShoppingListException e) {
                    fragment.showShoppingListErrorDialog(e, getString(R.string.orders_dialog_maxAmountTitle), getString(R.string.orders_dialog_maxAmountText_format, getResources().getInteger(R.integer.sl_max_amount_items)),
                        getString(R.string.core_button_ok));
                }
            }
        } else if (requestCode == REQUEST_CODE_START_CONVERT_UNAVAILABLE_ITEMS_FLOW) {
            // The unavailable-items screen returns its replacement items in "bundle_sl": every
            // unavailable item is removed from the copy and the returned items are added in their
            // place.
            if (resultCode == RESULT_OK) {

                Parcelable parcelable = data.getParcelableExtra("bundle_sl");

                removeAllUnavailableProductsFromShoppingList(shoppingListCopy);
                ShoppingListData shoppingListData = (ShoppingListData) parcelable;
                List<AbstractSLI> furtherConfigurableItems = shoppingListData.getAllItems();
                for (AbstractSLI furtherConfigurableItem : furtherConfigurableItems) {
                    try {
                        shoppingListCopy.addIncreaseItem(furtherConfigurableItem);
                    } catch (ShoppingListException e) {
                        // An item that cannot be added is only logged and skipped, so the
                        // remaining returned items are still merged into the copy.
                        e.printStackTrace();
                    }
                }
                // Generic items are handled after unavailable ones; only when none are left is the
                // copy merged into the order.
                if (shoppingListCopy.hasGenericItems()) {
                    startConvertGenericItemsFlow();
                } else {
                    //Continue with adding to shopping list...
                    try {
                        importSkusToOrder();
                    } catch (ShoppingListException e) {
                        e.printStackTrace();
                        final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
                        fragment.showShoppingListErrorDialog(e, getString(R.string.orders_dialog_maxAmountTitle), getString(R.string.orders_dialog_maxAmountText_format, getResources().getInteger(R.integer.sl_max_amount_items)), getString(R.string.core_button_ok));
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_START_CONVERT_GENERIC_ITEMS_FLOW) {
            // The generic-items screen returns the kept items; every generic term is removed from
            // the copy, then each returned item is added back before the merge.
            if (resultCode == RESULT_OK) {
                Parcelable parcelable = data.getParcelableExtra("bundle_sl");

                //We need to remove everything in the shopping list copy and add everything back except the removed items.
                try {
                    shoppingListCopy.removeAllGenericTerms();
                    ShoppingListData shoppingListData = (ShoppingListData) parcelable;
                    List<AbstractSLI> furtherConfigurableItems = shoppingListData.getAllItems();

                    for (AbstractSLI furtherConfigurableItem : furtherConfigurableItems) {
                        // A returned generic item is rebuilt as an SLICustom with the same title
                        // and quantity before it is added.
                        if (furtherConfigurableItem.isGenericItem()) {
                            //need to create new SLI item cause the itemType is not parceled
                            SLICustom sliCustom = new SLICustom(furtherConfigurableItem.getTitle());
                            sliCustom.setQuantity(furtherConfigurableItem.getQuantity());
                            shoppingListCopy.addIncreaseItem(sliCustom);
                        } else {
                            shoppingListCopy.addIncreaseItem(furtherConfigurableItem);
                        }

                    }
                    importSkusToOrder();
                } catch (ShoppingListException e) {
                    e.printStackTrace();
                    final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
                    fragment.showShoppingListErrorDialog(e, getString(R.string.orders_dialog_maxAmountTitle), getString(R.string.orders_dialog_maxAmountText_format, getResources().getInteger(R.integer.sl_max_amount_items)), getString(R.string.core_button_ok));
                }
            }

        } else if (requestCode == REQUEST_CODE_SEARCH_PRODUCTS) {
            if (resultCode == RESULT_OK) {
                final String searchTerm = data.getExtras().getString("search_query_result");
                // The product picker is started through a Handler on the current looper after
                // START_ACTIVITY_DELAY_MILLIS, and its result comes back under
                // REQUEST_CODE_ADD_PRODUCT_TO_ORDER.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivityForResult(ProductAddToOrderActivity.getStartIntent(UpdateProductsOrderActivity.this,searchTerm), REQUEST_CODE_ADD_PRODUCT_TO_ORDER);
                    }
                }, START_ACTIVITY_DELAY_MILLIS);
            }
        } else if (requestCode == REQUEST_CODE_ADD_PRODUCT_TO_OPEN_ORDER_MENU) {
            if (resultCode == AddProductsToOpenOrderMenuActivity.ACTIVITY_RESULT_SEARCH) {
                // Opens the search entry with an empty query and the product search hint; the
                // chosen term comes back under REQUEST_CODE_SEARCH_PRODUCTS.
                startActivityForResult(SearchEntryActivity.getStartIntent(UpdateProductsOrderActivity.this, "", R.string.core_inputHint_searchProducts), REQUEST_CODE_SEARCH_PRODUCTS);
            } else if (resultCode == AddProductsToOpenOrderMenuActivity.ACTIVITY_RESULT_BARCODE_SCANNER) {
                // Check if camera permission has been granted
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // User has not granted permissions, but must provide access to camera
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        // User has denied before or policy not allow permission request
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // The dialog's OK button opens this app's system settings page, where the
                        // camera permission can be granted by hand.
                        builder.setTitle(R.string.core_dialog_barcodeScanner_camera_unauthorized_title)
                                .setMessage(R.string.core_dialog_barcodeScanner_camera_unauthorized_text)
                                .setNegativeButton(R.string.core_button_cancel, null)
                                .setPositiveButton(R.string.core_button_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    } else {
                        // No explanation required. Request permission.
                        ActivityCompat.requestPermissions(
                                this,
                                new String[]{Manifest.permission.CAMERA},
                                CAMERA_PERMISSION);
                    }
                } else {
                    // With the camera already allowed, the scanner starts at once and the opening
                    // is tracked.
                    startActivityForResult(EditOrderBarcodeScannerActivity.getIntentToStartActivity(this), REQUEST_CODE_SCAN_PRODUCTS);
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                            getString(R.string.barcodescanner_action_openScanner),
                            null, 0L));
                }
            }  else if (resultCode == AddProductsToOpenOrderMenuActivity.ACTIVITY_RESULT_IMPORT_SHOPPINGLIST) {
                // Starts the asynchronous import; its outcome is handled in the loader callbacks,
                // not here.
                try {
                    onImportShoppingList();
                } catch (ShoppingListException e) {
                    //unlikely to happen
                }
            }
        } else if (requestCode == REQUEST_CODE_SCAN_PRODUCTS) {
            if (resultCode == RESULT_OK) {
                // The scanner returns a list of product items under "extra_products"; each is
                // added or merged with a matching line.
                final ArrayList<SLIProduct> products = data.getExtras().getParcelableArrayList("extra_products");
                for (SLIProduct sliProduct : products) {
                    try {
                        orderShoppingList.addIncreaseItem(sliProduct);
                    } catch (ShoppingListException e) {
                        // On failure the ShoppingList module is asked for error dialog info with a
                        // listener that does nothing on OK.
                        ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
                        shoppingListModule.getErrorDialogInfo(e, new JumboErrorDialogOkFragment.ErrorDialogListener() {
                            @Override
                            public void onOk(DialogInterface dialog, CafException e) {
                            }
                        });
                    }
                    // Set after every scanned product, whether or not its add succeeded.
                    hasChanged = true;
                }
                // Refreshed once after all scanned products have been processed, and only if the
                // fragment is attached.
                final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
                if (fragment != null) {
                    fragment.refreshData();
                }
            }
        }
    }

    @Override
    public boolean isOrderChanged() {
        return hasChanged;
    }

    @Override
    public void onChangeOrder() {
        this.hasChanged = true;
    }

    /**
     * Observer callback from orderShoppingList; redraws the list fragment whenever the list
     * changes.
     */
    @Override
    public void onShoppingListChanged() {
        try {
            final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
            if (fragment != null) {
                fragment.refreshData();
            }
        } catch (ClassCastException e) {
            // A failed cast of the tagged fragment is rethrown with a message naming the expected
            // fragment interface.
            throw new ClassCastException("Framgent must implement IUpdateOrderListFragment");

        }
    }

    @Override
    public ShoppingList getProducts() {
        return orderShoppingList;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists are cast to Parcelable, so the ShoppingList implementations in use must be
        // Parcelable; a null copy is stored as null and skipped on restore.
        outState.putString(KEY_STEP_FLOW, mStep.name());
        outState.putParcelable(ORDER_PARAM, mOrder);
        outState.putBoolean(KEY_HAS_CHANGED, hasChanged);
        outState.putParcelable(KEY_SHOPPING_LIST, (Parcelable) orderShoppingList);
        outState.putBoolean(KEY_IMPORTED, importedItemsFromShoppingList);
        outState.putParcelable(KEY_SHOPPING_LIST_COPY, (Parcelable) shoppingListCopy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the working list so it no longer calls back into this activity after
        // destruction.
        orderShoppingList.removeObserver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only CAMERA_PERMISSION is handled; a cancelled request gives empty result arrays and is
        // treated like a denial, so nothing starts.
        switch (requestCode) {
            case CAMERA_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startActivityForResult(EditOrderBarcodeScannerActivity.getIntentToStartActivity(this), REQUEST_CODE_SCAN_PRODUCTS);
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                            getString(R.string.barcodescanner_action_openScanner),
                            null, 0L));

                }
                return;
            }

        }
    }


    /**
     * Forces a shopping-list sync through a loader, then checks the synced copy: unavailable
     * products lead to the unavailable-items screen, otherwise generic items lead to the
     * generic-items screen, otherwise the copy is merged straight into the order.
     */
    private void onImportShoppingList() throws ShoppingListException {

        // The fragment is looked up once and captured by the loader callbacks to show and dismiss
        // the loading dialog and show errors.
        final UpdateOrderProductListFragment fragment = (UpdateOrderProductListFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.ecomm_update_product_list_fragment));
        getSupportLoaderManager().initLoader(LOADER_ID, null,
            new JumboBaseLoaderResultHandler<Void>() {
                @Override
                public JumboBaseLoader<Void> onCreateBaseLoader() {
                    return new JumboBaseLoader<Void>(UpdateProductsOrderActivity.this) {
                        @Override
                        protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<Void> loaderCallback) {
                            //Show loading
                            fragment.showLoadingDialog();
                            // The sync reports to loaderCallback, which leads to
                            // onLoaderTaskSuccess or onLoaderTaskFailed below.
                            SlClassWiring.getShoppingListManager().forceSyncShoppingList(loaderCallback);
                        }
                    };
                }

                @Override
                public void onLoaderTaskSuccess(final Void nothing) {

                    // The loader is destroyed before anything else; initLoader reuses an existing
                    // loader with the same id, so keeping it would stop a later import from
                    // syncing again.
                    UpdateProductsOrderActivity.this.getSupportLoaderManager().destroyLoader(LOADER_ID);
                    fragment.dismissLoadingDialog();
                    // Takes the manager's copy of the freshly synced shopping list; the conversion
                    // flows and importSkusToOrder all read and change this copy.
                    shoppingListCopy = SlClassWiring.getShoppingListManager().getShoppingListImpl().getShoppingListCopy();


                    //analyzing copy of shopping list for conversion flows

                    if (hasUnavailableProducts(shoppingListCopy)) {
                        startConvertUnavailableItemsFlow();
                    } else if (shoppingListCopy.hasGenericItems()) {
                        startConvertGenericItemsFlow();
                    } else {
                        //analyzing of shopping list is done add products to order
                        try {
                            importSkusToOrder();
                        } catch (ShoppingListException e) {
                            e.printStackTrace();
                            fragment.showShoppingListErrorDialog(e, getString(R.string.orders_dialog_maxAmountTitle), getString(R.string.orders_dialog_maxAmountText_format, getResources().getInteger(R.integer.sl_max_amount_items)), getString(R.string.core_button_ok));
                        }
                    }

                }

                @Override
                public void onLoaderTaskFailed(final CafException e) {
                    UpdateProductsOrderActivity.this.getSupportLoaderManager().destroyLoader(LOADER_ID);
                    fragment.dismissLoadingDialog();
                    final ErrorInfo errorInfo = new ErrorInfo(UpdateProductsOrderActivity.this, e);

                    // A result error coded PRODUCT_EXCEEDS_MAXIMUM_QUANTITY replaces the default
                    // error title and text with shopping-list specific ones; any other code keeps
                    // what ErrorInfo built.
                    if (e.getResultError() != null) {
                        ErrorCode errorCode = ErrorCode.fromString(e.getResultError().getCode());
                        switch (errorCode) {
                            case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
                                errorInfo.errorMessage = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_text);
                                errorInfo.errorTitle = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_title);
                                break;
                        }
                    }

                    final JumboErrorDialogOkFragment jumboErrorDialogOkFragment = JumboErrorDialogOkFragment.newInstance(errorInfo, new JumboErrorDialogOkFragment.ErrorDialogListener() {
                        @Override
                        public void onOk(DialogInterface dialog, CafException e) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog cannot be cancelled, so it closes only through its OK button,
                    // which dismisses it.
                    jumboErrorDialogOkFragment.setCancelable(false);
                    getSupportFragmentManager().beginTransaction()
                        .add(jumboErrorDialogOkFragment, "errordialog")
                        .commitAllowingStateLoss();
                }
            });
    }

    /**
     * Merges every remaining copy item into the working list and removes each merged item from the
     * copy. For example, an order line for product A at 2 steps with an incoming A at 3 steps has
     * the existing line incremented by the incoming 3 steps, and the incoming A is removed from
     * the copy.
     */
    private void importSkusToOrder() throws ShoppingListException {

        for (AbstractSLI incomingShoppingListItem : shoppingListCopy.getShoppingListItems()) {
            // The flags are set for every copy item, including generic and deleted ones that are
            // then skipped, so an empty copy leaves them unchanged.
            hasChanged = true;
            importedItemsFromShoppingList = true;
            // shoppingListItemList could already contain this item:
            // if it does, we will use its quantity for our purposes and delete the current instance from shoppingListCopy
            // otherwise we will add this item, and delete from shoppingListCopy
            //we must delete removed items from shoppingListCopy in order to count them

            if (incomingShoppingListItem.isGenericItem() || incomingShoppingListItem.isDeleted()) {
                continue;
            }
            boolean foundAlready = false;
            for (AbstractSLI existingShoppingListItem : orderShoppingList.getShoppingListItems()) {
                // Only the first matching line is updated; the break stops further matches from
                // being incremented as well.
                if (existingShoppingListItem.matchesSLI(incomingShoppingListItem)) {
                    existingShoppingListItem.getQuantity().incrementBy(incomingShoppingListItem.getQuantity().getQuantityAsSteps());
                    orderShoppingList.updateItemLine(existingShoppingListItem);
                    shoppingListCopy.deleteItemLine(incomingShoppingListItem);
                    foundAlready = true;
                    break;
                }
            }

            if (!foundAlready) {
                // An unmatched item is round-tripped through a parcel buffer so a new instance,
                // not the copy's own object, goes into the order list; a null result is not added
                // but is still removed from the copy.
                CafParcelableCopyUtil<AbstractSLI> abstractSliSerializer = new CafParcelableCopyUtil<AbstractSLI>();
                abstractSliSerializer.copyToBuffer(incomingShoppingListItem);
                AbstractSLI newShoppingListItem = abstractSliSerializer.readFromBuffer();

                if (newShoppingListItem != null) {
                    orderShoppingList.addIncreaseItemLine(newShoppingListItem);
                }
                shoppingListCopy.deleteItemLine(incomingShoppingListItem);
            }
        }

        // update adapter
        updateProductListFragment();
    }

    /**
     * Collects every product or ingredient whose product is unavailable into a new list and passes
     * it to the check screen; its answer is handled under
     * REQUEST_CODE_START_CONVERT_UNAVAILABLE_ITEMS_FLOW.
     */
    private void startConvertUnavailableItemsFlow() {
        overridePendingTransition(0, 0);
        ShoppingListImpl unavailableItemsList = new ShoppingListImpl();

        List<AbstractSLI> shoppingListItemList = shoppingListCopy.getShoppingListData().getAllItems();
        for (AbstractSLI SLI : shoppingListItemList) {
            if (hasUnavailableProduct(SLI)) {
                try {
                    // An item that cannot be added to the temporary list is logged and left out of
                    // the screen.
                    unavailableItemsList.addIncreaseItemLine(SLI);
                } catch (ShoppingListException e) {
                    e.printStackTrace();
                }
            }
        }
        startActivityForResult(ImportCheckUnavailableProductsActivity.getIntentToStartActivity(this, unavailableItemsList), REQUEST_CODE_START_CONVERT_UNAVAILABLE_ITEMS_FLOW);
    }

    /**
     * Sends only the generic items to the check screen; its answer is handled under
     * REQUEST_CODE_START_CONVERT_GENERIC_ITEMS_FLOW.
     */
    private void startConvertGenericItemsFlow() {
        overridePendingTransition(0, 0);
        List<AbstractSLI> genericItems = shoppingListCopy.getGenericItemsList();
        ShoppingListImpl genericItemsList = new ShoppingListImpl();
        genericItemsList.setShoppingListData(new ShoppingListData(genericItems));

        boolean allowSkip = false;
        // Skipping is allowed only when the copy holds more than its generic items: a copy with 5
        // items of which 2 are generic gives 5 > 2 and allows it, while a copy whose 2 items are
        // both generic gives 2 > 2, which is false.
        if (shoppingListCopy.getTotalItemsCount() > genericItemsList.getTotalItemsCount()) {
            allowSkip = true;
        }

        startActivityForResult(ImportCheckListActivity.getIntentToStartActivity(this, genericItemsList, allowSkip), REQUEST_CODE_START_CONVERT_GENERIC_ITEMS_FLOW);
    }

    /**
     * Returns true at the first item whose product is unavailable; an empty list gives false.
     */
    private boolean hasUnavailableProducts(ShoppingList modifiedList) {

        List<AbstractSLI> shoppingListItemList = modifiedList.getShoppingListItems();

        for (AbstractSLI SLI : shoppingListItemList) {
            if(hasUnavailableProduct(SLI)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the indices from the end so that removing item i does not shift the indices still to
     * be visited; for a size of 3 it checks 2, 1, 0.
     */
    private void removeAllUnavailableProductsFromShoppingList(ShoppingList shoppingList) {
        int size = shoppingList.getShoppingListItems().size();
        for (int i = size-1; i >= 0; i--) {
            AbstractSLI SLI = shoppingList.getShoppingListItems().get(i);
            if(hasUnavailableProduct(SLI)) {
                shoppingList.getShoppingListData().removeItem(SLI);
            }
        }
    }

    /**
     * @param SLI AbstractSLI
     * @return true if SLI item is either a product or ingredient with an unavailable product
     */
    private boolean hasUnavailableProduct(AbstractSLI SLI) {
        // Only PRODUCT and INGREDIENT items can be reported; any other type, and an ingredient
        // with no linked product, counts as available.
        boolean hasUnavailableProduct = false;
        if (SLI.getType().equals(ShoppingListItemType.PRODUCT.getValue())) {
            if (!((SLIProduct) SLI).getProduct().isAvailable()) hasUnavailableProduct = true;
        }

        if (SLI.getType().equals(ShoppingListItemType.INGREDIENT.getValue())) {
            // for ingredients, availability is taken from the linked product
            if (((SLIIngredient) SLI).getIngredient().getProduct() != null) {
                if (!((SLIIngredient) SLI).getIngredient().getProduct().isAvailable())
                    hasUnavailableProduct = true;

            }
        }
        return hasUnavailableProduct;
    }
}
