package com.eldevex.jumboclient.modules.ui.adapter.shoppinglist;

import android.content.Intent;

import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;

/**
 * Row events from the shopping list adapters. The adapters skip these calls when no listener is
 * set.
 */
public interface OnRowAction {
    void onIncreaseItemClicked(AbstractSLI item);

    void onDecreaseItemClicked(int position, AbstractSLI item);

    void onActionStarted(Intent intent, int position, ShoppingListItem item);

    /**
     * Only the recycler view rows report content clicks; listeners of the list adapter ignore them.
     */
    default void onContentClicked(Intent intent, int position, ShoppingListItem item) {
    }

    void onUnitChange(AbstractSLI item);

    void onItemDeleted(int position, AbstractSLI item);

    /**
     * The amount editor of a row was opened or closed. The current adapters have no separate
     * amount editor, so they never report it.
     */
    default void onEditAmountModeShow(boolean isShown) {
    }
}
