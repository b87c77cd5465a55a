/*
 * Fallback view provider for shopping-list items whose type has no registered provider: it shows
 * only the item's title, offers pieces as the sole unit, and gives no chevron and no click
 * navigation.
 */
package com.eldevex.jumboclient.modules.ui.provider.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemViewProvider;

import java.util.Arrays;
import java.util.List;

public class UnsupportedSLIViewProvider implements ShoppingListItemViewProvider {
    @Override
    public int getLayoutResource(final SL_MODE mode) {

        // -1 stays as the result for any mode other than LIST and IN_STORE, so callers get no
        // layout for those modes.
        int result = -1;
        switch (mode) {
            case LIST:
                result = R.layout.sl_unsupported_row;
                break;
            case IN_STORE:
                result = R.layout.sl_unsupported_visual_item;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void setContent(final Context context, final View view, final ShoppingListItem sli, final SL_MODE mode) {
        switch (mode) {
            case LIST:
            case IN_STORE:
                // Both modes read the same view id, so the row layout and the in-store layout each
                // need a TypefaceTextView with that id; other modes leave the view untouched.
                TypefaceTextView txtTitle = (TypefaceTextView) view.findViewById(R.id.sl_unsupported_row_txt_title);
                txtTitle.setText(sli.getTitle());
                break;
            default:
                break;

        }

    }

    @Override
    public int getChevron(final ShoppingListItem item) {

        // -1 here means no chevron resource, for every item.
        return -1;
    }

    @Override
    public Intent onItemClicked(final Context context,final ShoppingListItem item) {
        // A null Intent means tapping the item opens nothing; the action click below behaves the
        // same.
        return null;
    }

    @Override
    public Intent onItemActionClicked(final Context context, final ShoppingListItem item) {
        return null;
    }

    @Override
    public List<QuantityUnit> getPossibleUnits(final ShoppingListItem sli) {
        // Pieces is the only unit offered, whatever the item.
        return Arrays.asList (QuantityUnitsHelper.PIECES);
    }

    @Override
    public String getType() {
        return ShoppingListItemType.UNSUPPORTED.getValue();
    }
}
