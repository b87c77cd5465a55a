package com.eldevex.jumboclient.modules.domain.data.shoppinglist;

import android.content.Context;

import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;

public interface ShoppingListItem {
    /**
     * Sentinel -1 for items without a category order.
     */
    public static final int NO_CATEGORY_ORDER = -1;

    /**
     * May return null, as SLICustom does, so compare items through matchesSLI rather than ids.
     */
    public String getId();

    boolean matchesSLI(ShoppingListItem sli);

    boolean isValid();

    String getType();

    int getItemTypeId();

    QuantityUnit getQuantity();

    boolean isMarked();

    boolean isGenericItem();

    boolean isOrderable();

    void processQuantityUnit();

    String getTitle();

    String getCategoryDescription();

    String toString(Context context);

    /**
     * Get the amount to increase
     *
     * @return the step to increase the amount of items by.
     */
    int getIncreaseAmountStep();
}
