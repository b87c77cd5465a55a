/*
 * Shows the order preview opened after a shopping list is imported, building on
 * EditPreviewActivity, and controls how the user may leave it. Callers build the launch Intent
 * with getIntentToStartActivity. onCreate reads the stored back-button flag to decide whether the
 * toolbar gets an arrow. System back, the toolbar arrow and the close action each lead either to a
 * confirmation dialog or to a direct finish. Every exit defined here calls
 * finishAndUnlockBasketSyncerMode and sets its own result code: RESULT_OK after a successful order
 * update, RESULT_GO_BACK on a direct back, and RESULT_CANCELED when the user confirms leaving.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.importshoppinglist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation.EditPreviewActivity;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.order.dto.Order;
import com.obdalio.uicomponent.views.ToolbarExtensionsKt;

import kotlin.Unit;

public class ImportPreviewActivity extends EditPreviewActivity {

    /**
     * Result code for a direct back without the dialog. Callers tell it apart from RESULT_OK (-1)
     * and RESULT_CANCELED (0), so it must differ from both.
     */
    private static final int RESULT_GO_BACK = 98;
    private static final String EXTRA_SHOW_BACK_BUTTON = "show_back_button";
    private static final String EXTRA_BASKET_PRODUCTS_IMPORTED = "extra_basket_products_imported";

    /**
     * The string keys are plain literals, so they must match exactly wherever the extras are read.
     * hideToolbarArrow is stored inverted: passing false stores true under EXTRA_SHOW_BACK_BUTTON,
     * which adds the arrow and makes system back skip the dialog.
     */
    public static Intent getIntentToStartActivity(Context context, Order order,
            Order orderBeforeEdited, String currentMonth, String searchStoreId, Address selectedAddress,
            boolean basketComingFromShoppingList, boolean calculatedInCheckoutFlow, boolean hideToolbarArrow) {
        Intent intent = new Intent(context, ImportPreviewActivity.class);
        intent.putExtra("extra_order", order);
        intent.putExtra("extra_order_before_edited", orderBeforeEdited);
        // The currentMonth argument is stored under the booking id key.
        intent.putExtra("extra_booking_id", currentMonth);
        intent.putExtra("extra_store_id", searchStoreId);
        intent.putExtra("extra_address", selectedAddress);
        intent.putExtra(EXTRA_BASKET_PRODUCTS_IMPORTED, basketComingFromShoppingList);
        intent.putExtra("add_service_code", calculatedInCheckoutFlow);
        intent.putExtra(EXTRA_SHOW_BACK_BUTTON, !hideToolbarArrow);
        return intent;
    }

    /**
     * Passing true means the launched screen has no arrow, so system back always opens the
     * confirmation dialog.
     */
    public static Intent getIntentToStartActivity(Context context, Order order,
            Order orderBeforeEdited, String currentMonth, String searchStoreId, Address selectedAddress,
            boolean basketComingFromShoppingList, boolean calculatedInCheckoutFlow) {
        // Hide toolbar back button by default
        return getIntentToStartActivity(context, order, orderBeforeEdited, currentMonth, searchStoreId,
                                        selectedAddress, basketComingFromShoppingList, calculatedInCheckoutFlow,
                                        true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, which leaves the toolbar without an arrow.
        if (getIntent().getBooleanExtra(
                EXTRA_SHOW_BACK_BUTTON, false)) {
            showBackButtonInToolbar();
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is inverted here. When the arrow is shown, system back behaves like the arrow
        // and leaves with RESULT_GO_BACK; otherwise it asks for confirmation. super.onBackPressed
        // is never called, so the default finish does not happen.
        onBackClicked(!getIntent().getBooleanExtra(
                EXTRA_SHOW_BACK_BUTTON, false));
    }

    @Override
    protected void onCloseClicked() {
        showAlertDialog();
    }

    @Override
    protected void updateOrderSucceeded(CafProgressDialog progressDialog) {
        super.updateOrderSucceeded(progressDialog);
        // The local basket is emptied only when the products came from a shopping list; otherwise
        // it is left untouched after the update.
        if (getIntent().getBooleanExtra(EXTRA_BASKET_PRODUCTS_IMPORTED, false)) {
            basketRepository.getValue().removeAllProducts();
        }
        finishAndUnlockBasketSyncerMode();
        setResult(RESULT_OK);
    }

    private void showBackButtonInToolbar() {
        Toolbar toolbar = findViewById(R.id.app_toolbar);
        // The Kotlin extension expects a function returning Unit, hence the explicit
        // Unit.INSTANCE.
        ToolbarExtensionsKt.enableBackButton(toolbar, () -> {
            onBackClicked(false);
            return Unit.INSTANCE;
        });
    }

    /**
     * true opens the confirmation dialog; false leaves at once without an exit animation and with
     * RESULT_GO_BACK.
     */
    private void onBackClicked(boolean fromActivityBackPress) {
        if (fromActivityBackPress) {
            showAlertDialog();
        } else {
            overridePendingTransition(0, 0);
            setResult(RESULT_GO_BACK);
            finishAndUnlockBasketSyncerMode();
        }
    }

    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.checkout_warningLabel_exit));
        // Confirming leaves without animation and reports RESULT_CANCELED; "No" only dismisses the
        // dialog and keeps the preview open.
        builder.setPositiveButton(getString(R.string.core_button_yes), (dialog, which) -> {
            overridePendingTransition(0, 0);
            finishAndUnlockBasketSyncerMode();
            setResult(RESULT_CANCELED);
        });

        builder.setNegativeButton(getString(R.string.core_button_no), (dialog, which) -> dialog.dismiss());

        builder.create();
        builder.show();
    }
}
