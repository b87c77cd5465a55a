/*
 * Merges an imported shopping list into an open order, then asks the ECom manager for an updated
 * order preview. addBasketToOrder clones the order from the intent, turns the order's products
 * into a shopping list, folds the imported list's product items into it, and replaces the order's
 * products with the merged list. A loader then calls updateOrderPreview. On success,
 * ImportPreviewActivity starts with the refreshed order and the clone; on failure, the content
 * state view shows the error, and its retry runs the whole sequence again.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.importshoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;

import java.util.List;

public class ImportToOpenOrderActivity extends BaseToolbarActivity {

    private static final String EXTRA_SL = "extra_sl";
    private static final String EXTRA_ORDER = "extra_order";
    /**
     * A single loader id, shared by initLoader and by the retry's destroyLoader.
     */
    private final int LOADER_ID_ORDER_DETAILS = 0;

    /**
     * Shows the outcome of the loader: it is set to content on success and to the error on
     * failure, and its content listener acts as the retry.
     */
    private JumboContentStateView contentStateView;

    public static Intent getStartIntent(Context context, Order orderBeforeEdit, ShoppingListImpl shoppingList) {
        Intent intent = new Intent(context, ImportToOpenOrderActivity.class);
        intent.putExtra(EXTRA_ORDER, orderBeforeEdit);
        intent.putExtra(EXTRA_SL, shoppingList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.import_to_open_order_activity);
        setTitle(getString(R.string.orders_screenTitle_editOrder));

        contentStateView = findViewById(R.id.content_state_view);
        contentStateView.setContentListener(() -> {
            // The loader is destroyed first because initLoader with an id that already exists
            // reuses that loader and its last result instead of starting a new request.
            getSupportLoaderManager().destroyLoader(LOADER_ID_ORDER_DETAILS);
            addBasketToOrder((Order)getIntent().getParcelableExtra(EXTRA_ORDER));
        });

        addBasketToOrder((Order)getIntent().getParcelableExtra(EXTRA_ORDER));
    }

    private void addBasketToOrder(Order orderToBeEdited) {
        // The clone is taken before any step changes the order, because addShoppingListToOrder
        // clears and refills its product list; the clone travels on as the pre-import order.
        Order orderBeforeEdit = orderToBeEdited.clone();

        ShoppingListImpl newShoppingList = processOrderIntoShoppingList(orderToBeEdited);

        // Order matters here: the order's own products must already be in the list, so that
        // matching imported items raise their quantities instead of adding second lines.
        importSkusToOrder(newShoppingList);

        addShoppingListToOrder(orderToBeEdited, newShoppingList);

        fetchOrderDetailsAfterBasketImport(orderToBeEdited, orderBeforeEdit);
    }

    private void fetchOrderDetailsAfterBasketImport(Order orderToBeEdited, Order orderBeforeEdit) {
        getSupportLoaderManager().initLoader(LOADER_ID_ORDER_DETAILS, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(ImportToOpenOrderActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> CafTaskResultHandler) {
                        // The edited order is sent with every other argument null, and the result
                        // is delivered to the loader's task handler.
                        EComClassWiring.getClassFactory().getEComManager()
                                .updateOrderPreview(orderToBeEdited, null, null, null, null, null, CafTaskResultHandler);

                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult refreshedOrderDetailsResult) {
                contentStateView.setContentState();

                // The preview receives the order as returned by the update, together with the
                // clone taken before the import.
                startActivity(ImportPreviewActivity.getIntentToStartActivity(ImportToOpenOrderActivity.this, refreshedOrderDetailsResult.getOrder(),
                        orderBeforeEdit, null,null, null, true, false));
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                contentStateView.setErrorState(exception);

            }
        });
    }

    private ShoppingListImpl processOrderIntoShoppingList(Order orderToBeEdited) throws ShoppingListException {
        //copy all of the order's current products into the shopping list
        ShoppingListImpl newShoppingList = new ShoppingListImpl();
        // Each order line becomes an SLIProduct whose quantity keeps the product's quantity option
        // but takes the amount that was ordered.
        List<OrderProduct> orderProducts = orderToBeEdited.getOrderProducts();
        for (OrderProduct orderProduct: orderProducts) {
            SLIProduct _SLIProduct = new SLIProduct(orderProduct.getProduct());
            _SLIProduct.setQuantity(orderProduct.getProduct().getQuantityOption().withAmount(orderProduct.getQuantity().getAmount()));
            newShoppingList.addIncreaseItem(_SLIProduct);
        }
        return newShoppingList;
    }

    /**
     * imports items from imported shopping list to main shopping list
     */
    private ShoppingList importSkusToOrder(ShoppingList newShoppingList) throws ShoppingListException {
        ShoppingList importShoppingListCopy = (ShoppingList) getIntent().getParcelableExtra(EXTRA_SL); //this copy is what we will return

        // Generic and deleted items are left in the import list untouched; only the other items
        // are merged or copied.
        for (AbstractSLI importItem : importShoppingListCopy.getShoppingListItems()) {
            if (!importItem.isGenericItem() && !importItem.isDeleted()) {
                //check if it exists already in main shopping list. if so, increase the quantity. If not, add and delete from old
                boolean foundMatch = false;
                for (AbstractSLI mainListItem : newShoppingList.getShoppingListItems()) {
                    if (mainListItem.matchesSLI(importItem)) {
                        // The imported amount is converted into steps of the main item by integer
                        // division: amount 6 with step 2 gives 3, amount 5 with step 2 gives 2,
                        // and that count is what is passed to plus().
                        int stepUpdatedAmountMainItem = importItem.getQuantity().getAmount()/mainListItem.getQuantity().getAmountStep();
                        //increase the main item count by the imported item count, get rid of old
                        mainListItem.setQuantity(mainListItem.getQuantity().plus(stepUpdatedAmountMainItem));

                        newShoppingList.updateItemLine(mainListItem);

                        importShoppingListCopy.deleteItemLine(importItem);

                        foundMatch = true;
                        // Only the first matching line is increased.
                        break; //break from looking into new SL
                    }
                }

                if (!foundMatch) {
                    //copy over importItem from the imported shopping list to the main shopping list
                    CafParcelableCopyUtil<AbstractSLI> cafParcelableCopyUtil = new CafParcelableCopyUtil<>();
                    // The item is written to and read back from a parcel buffer, and the read-back
                    // item is what joins the merged list.
                    cafParcelableCopyUtil.copyToBuffer(importItem);
                    AbstractSLI importItemCopy = cafParcelableCopyUtil.readFromBuffer();

                    // A null read-back drops the item from the merge, yet it is still deleted from
                    // the import list below.
                    if (importItemCopy != null) {
                        //add in the item to the main shopping list
                        newShoppingList.addIncreaseItemLine(importItemCopy);
                    }
                    //remove the item from the imported shopping list
                    importShoppingListCopy.deleteItemLine(importItem);
                }

            }
        }
        //at this point, importShoppingListCopy has been reduced to only deleted and generic terms, so return it
        return importShoppingListCopy;
    }

    private void addShoppingListToOrder(Order orderToBeEdited, ShoppingList sl) {
        // The order's product list is emptied and rebuilt from the merged list, so the merged list
        // must already contain the order's original products.
        orderToBeEdited.getOrderProducts().clear();
        for (ShoppingListItem sli : sl.getShoppingListItems() ) {
            // Item types are compared by their string value. Product items map directly and
            // ingredient items map to their linked product, while items of any other type are not
            // added to the order.
            if (sli.getType().contentEquals(ShoppingListItemType.PRODUCT.getValue())) {
                SLIProduct slip = (SLIProduct) sli;
                OrderProduct op = new OrderProduct((slip.getQuantity()), slip.getProduct());
                orderToBeEdited.getOrderProducts().add(op);
            } else if ( sli.getType().contentEquals(ShoppingListItemType.INGREDIENT.getValue())) {
                SLIIngredient slii = (SLIIngredient) sli;
                OrderProduct op = new OrderProduct((slii.getQuantity()), slii.getIngredient().getProduct());
                orderToBeEdited.getOrderProducts().add(op);
            }
        }
    }

}
