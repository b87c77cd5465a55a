/*
 * Shows the basket's unavailable products before an open order is edited, then hands the basket
 * over to ImportToOpenOrderActivity. When unavailable products exist, onCreate lists them in a
 * CheckUnavailableProductsFragment; when there are none, it opens ImportPreviewActivity directly
 * with the two orders from the intent. When the fragment calls onAvailableListFinished, any
 * products still unavailable must be confirmed in a dialog. The basket list, without its
 * unavailable items, is then passed on together with the pre-edit order.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.importshoppinglist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckUnavailableProductsFragment;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ImportSLCheckUnavailableProductsActivity extends AbstractActivity implements CheckUnavailableProductsFragment.UnavailableListListener {

    private static final String EXTRA_ORDER_BEFORE_EDITED = "extra_order_before_edited";
    private static final String EXTRA_ORDER = "extra_order";
    private static final String FRAGMENT_TAG = "unavailable_list_fragment";
    /**
     * Injected lazily through Koin; onCreate and mergeShoppingLists each fetch the shopping list
     * from it again.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    /**
     * currentOrder is read only when the preview opens directly, while orderBeforeEdited is passed
     * on by both onward paths.
     */
    public static Intent getIntentToStartActivity(Context context, Order currentOrder, Order orderBeforeEdited) {
        Intent intent = new Intent(context, ImportSLCheckUnavailableProductsActivity.class);
        intent.putExtra(EXTRA_ORDER, currentOrder);
        intent.putExtra(EXTRA_ORDER_BEFORE_EDITED, orderBeforeEdited);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            //do nothing since the fragment handles state changes
            return;
        }

        ShoppingList sl = shoppingBasket.getValue().getShoppingListCopy();
        // Any unavailable product opens the check screen; with none, the preview opens at once and
        // this activity closes.
        if (sl.getUnavailableProducts().size()>0) {

            setContentView(R.layout.check_list_activity);

            TextView titleView = findViewById(R.id.toolbar_title);
            titleView.setText(R.string.checkout_screenTitle_unavailableSKU);

            getTracker().trackPage(getString(R.string.ecommerce_view_replaceUnavailableProducts), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));

            // The list starts from the full basket data, then its data is replaced by just its
            // unavailable products, which are all the fragment is given.
            ShoppingListImpl unavailableSL = new ShoppingListImpl(sl.getShoppingListData());
            unavailableSL.updateShoppingListData(new ShoppingListData(unavailableSL.getUnavailableProducts()));
            CheckUnavailableProductsFragment checkUnavailableProductsFragment = CheckUnavailableProductsFragment.newInstance(unavailableSL, false);
            // commitAllowingStateLoss avoids an exception when the state was already saved, at the
            // cost of possibly losing this transaction.
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_container, checkUnavailableProductsFragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();

        } else {
            startOrderPreview();
        }

    }

    private void startOrderPreview() {
        startActivity(ImportPreviewActivity.getIntentToStartActivity(this,
                (Order) getIntent().getParcelableExtra(EXTRA_ORDER),
                (Order) getIntent().getParcelableExtra(EXTRA_ORDER_BEFORE_EDITED), null,null, null, true, false));
        this.finish();
        // Passing 0 for both animations removes the transition after finish() has closed this
        // screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onAvailableListFinished(ShoppingList sl) {
        // Products the user left unavailable need explicit consent; when none are left, the merge
        // runs at once.
        if (sl.getUnavailableProducts().size()>0) {
            //confirm still unavailables are ok
            showConfirmationScreen(sl);
        } else {
            mergeShoppingLists(sl);
        }
    }

    private void showConfirmationScreen(ShoppingList sl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.unavailable_products_popup, null);
        builder.setView(view);
        // Continue merges despite the remaining unavailable products; Back only dismisses the
        // dialog and leaves the user on the list.
        builder.setPositiveButton(getString(R.string.checkout_button_unavailableSKUcontinue), (dialog, id) -> {
            mergeShoppingLists(sl);
        });
        builder.setNegativeButton(getString(R.string.checkout_button_unavailableSKUback), (dialog, id) -> {
            dialog.dismiss();
        });
        builder.create();
        builder.show();
    }

    /**
     * removes the unavailable items, then starts importing the basket into the order
     */
    private void mergeShoppingLists(ShoppingList sl) {
        // The basket's list is fetched again here, and it is this list, with its unavailable items
        // removed, that goes to the import step.
        ShoppingList currentSl = shoppingBasket.getValue().getShoppingListCopy();
        currentSl.removeUnavailableItems();
        sl.removeUnavailableItems(); //now delete all unavailables

        startImportToOrder(currentSl);

    }

    private void startImportToOrder(ShoppingList shoppingList) {
        Order orderBeforeEdit = getIntent().getParcelableExtra(EXTRA_ORDER_BEFORE_EDITED);
        // The cast requires a ShoppingListImpl, the type the intent extra is built from; any other
        // ShoppingList implementation throws ClassCastException.
        ShoppingListImpl sliShoppingList = (ShoppingListImpl) shoppingList;
        startActivity(ImportToOpenOrderActivity.getStartIntent(this, orderBeforeEdit, sliShoppingList));
        finish();
        overridePendingTransition(0, 0);
    }

}
