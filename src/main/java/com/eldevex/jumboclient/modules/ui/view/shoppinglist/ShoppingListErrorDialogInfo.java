/*
 * Error dialog info for shopping-list requests that replaces the default texts for error code 1
 * with a maximum-amount title and a message formatted with maxAmount, and clears the negative
 * button text.
 */
package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.content.Context;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

public class ShoppingListErrorDialogInfo extends ErrorInfo {

    public ShoppingListErrorDialogInfo(final CafException caf, final Context context, int maxAmount) {
        super(context, caf);

        // error code 1: maximum amount exceeded
        if ((caf.getErrorCode() == 1)) {
            errorTitle = context.getString(R.string.shoppingList_dialog_maxAmountTitle);
            errorMessage = context.getResources().getString(R.string.shoppingList_dialog_maxAmountText_format, maxAmount);
            negativeButtonText = null;
        }
    }

    @Override
    protected boolean handleCustomClientError(final Context context, final CafException caf) {
        // Returns true for every client error, whatever its code.
        return true;
    }
}
