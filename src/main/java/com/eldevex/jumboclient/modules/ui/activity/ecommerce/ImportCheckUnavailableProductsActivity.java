/*
 * Lets the user deal with the unavailable products in a shopping list before it is imported into
 * an order. The list from the start intent is wrapped in a new ShoppingListImpl and handed to
 * CheckUnavailableProductsFragment. When the fragment finishes, the returned list is scanned. If
 * nothing is unavailable, its data is returned with RESULT_OK straight away. Otherwise a popup
 * lets the user either remove the unavailable items and continue, or go back to editing. The input
 * uses one extra key and the result uses BUNDLE_SL.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckUnavailableProductsFragment;

public class ImportCheckUnavailableProductsActivity extends BaseToolbarActivity implements CheckUnavailableProductsFragment.UnavailableListListener {

    public static final String BUNDLE_UNAVAILABLE_ITEMS_LIST_KEY = "bundle_generic_items_key";
    public static final String BUNDLE_SL = "bundle_sl";
    private static final String FRAGMENT_TAG = "unavailable_list_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.check_list_activity);

        ((TypefaceTextView) findViewById(R.id.toolbar_title)).setText(R.string.checkout_screenTitle_unavailableSKU);
        // Tracking and fragment creation only happen on first creation; after recreation the
        // fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getTracker().trackPage(getString(R.string.ecommerce_view_replaceUnavailableProducts),
                    new AnalyticsModule.Dimension(
                            7,
                            getString(R.string.dimension_7_ordertype_edit)
                    )
            );
            addReplaceFragment();
        }
    }

    /**
     * The list arrives under BUNDLE_UNAVAILABLE_ITEMS_LIST_KEY, while the result is sent back
     * under BUNDLE_SL.
     */
    public static Intent getIntentToStartActivity(final Context context, final ShoppingListImpl unavailableItemsList) {
        Intent intent = new Intent(context, ImportCheckUnavailableProductsActivity.class);
        intent.putExtra(BUNDLE_UNAVAILABLE_ITEMS_LIST_KEY, unavailableItemsList);
        return intent;
    }

    private void addReplaceFragment() {
        ShoppingListImpl mutableList = new ShoppingListImpl();
        // The intent extra must be present and be a ShoppingListImpl, or this cast or the method
        // call on it fails.
        mutableList.setShoppingListData(((ShoppingListImpl)getIntent().getExtras().getParcelable(BUNDLE_UNAVAILABLE_ITEMS_LIST_KEY)).getShoppingListData());
        CheckUnavailableProductsFragment fragment =
                CheckUnavailableProductsFragment.newInstance(mutableList, false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onAvailableListFinished(final ShoppingList modifiedShoppingList) {
        // Any single unavailable item is enough to show the confirmation; for example, one
        // unavailable product among ten still opens the popup.
        if (containsUnavailableItems(modifiedShoppingList)) {
            showConfirmationScreen(modifiedShoppingList);
        } else {
            setResultAndFinishActivity(modifiedShoppingList);
        }
    }

    private void showConfirmationScreen(final ShoppingList modifiedShoppingList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View unavailableProductsPopup = inflater.inflate(R.layout.unavailable_products_popup, null);
        builder.setView(unavailableProductsPopup);

        builder.setPositiveButton(getString(R.string.checkout_button_unavailableSKUcontinue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The removal is done here, so items are only removed when the user confirms; the
                // edited list is then returned without them.
                removeUnavailableItemsShoppingList(modifiedShoppingList);
                setResultAndFinishActivity(modifiedShoppingList);
            }
        });

        // Back only closes the popup, so the user stays on the fragment and can keep editing.
        builder.setNegativeButton(getString(R.string.checkout_button_unavailableSKUback), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Do nothing just the dialog to dismiss.
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();
    }

    private void setResultAndFinishActivity(final ShoppingList modifiedShoppingList) {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_SL, modifiedShoppingList.getShoppingListData());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void removeUnavailableItemsShoppingList(final ShoppingList modifiedShoppingList) {
        // Walking from the last index down keeps every unvisited index valid if a removal shrinks
        // the list. For example, with [A unavailable, B, C unavailable], i=2 removes C, i=1 keeps
        // B and i=0 removes A, which leaves [B].
        for (int i = modifiedShoppingList.getShoppingListItems().size() - 1; i >= 0 ; i--) {
            final AbstractSLI sli = modifiedShoppingList.getShoppingListItems().get(i);
            if (isUnavailableSLItem(sli)) {
                // Items are read from getShoppingListItems but removed through the list's data
                // object.
                modifiedShoppingList.getShoppingListData().removeItem(sli);
            }
        }
    }

    private boolean containsUnavailableItems(final ShoppingList modifiedList) {
        for (AbstractSLI sli : modifiedList.getShoppingListItems()) {
            if (isUnavailableSLItem(sli)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item counts as unavailable when it is a product that is not available, or an ingredient
     * whose linked product exists and is not available; an ingredient with no product, and any
     * other item type, counts as available.
     */
    private boolean isUnavailableSLItem(AbstractSLI sli) {
        boolean isUnavailableSLProduct = false;
        // The type string decides the cast, so an item whose type says product must be an
        // SLIProduct.
        if (sli.getType().equals(ShoppingListItemType.PRODUCT.getValue())) {
            SLIProduct product = (SLIProduct) sli;
            isUnavailableSLProduct = product.getProduct().isAvailable() == false;
        }

        boolean isUnavailableIngredient = false;
        if (sli.getType().equals(ShoppingListItemType.INGREDIENT.getValue())) {
            SLIIngredient sliIngredient = (SLIIngredient) sli;
            // Checking for null first lets ingredients without a linked product pass as available
            // instead of throwing.
            isUnavailableIngredient = sliIngredient.getIngredient().getProduct() != null
                    && !sliIngredient.getIngredient().getProduct().isAvailable();
        }

        if (isUnavailableSLProduct || isUnavailableIngredient) {
            return true;
        }
        return false;
    }
}
