/*
 * Base class for shopping list entries that get synchronized. It keeps a quantity and a marked
 * flag, both tagged JumboSyncField and NotNull, and supplies defaults for category, text form and
 * increase step. Quantity changes go through the single QuantityUnit held in the quantity field,
 * which increment and decrement modify in place.
 */
package com.eldevex.jumboclient.modules.domain.data.shoppinglist;

import android.content.Context;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.application.analytics.data.provider.AnalyticsEventProvider;
import com.obdalio.basketlegacy.synchronisation.data.BaseSynchronizeItem;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;

public abstract class AbstractSLI extends BaseSynchronizeItem implements ShoppingListItem,
        Parcelable, AnalyticsEventProvider {
    /**
     * Every new item starts with an amount of 1 in the PIECES unit.
     */
    @NotNull
    @JumboSyncField
    protected QuantityUnit quantity = new QuantityUnit(1, QuantityUnitsHelper.PIECES);

    @NotNull
    @JumboSyncField
    protected boolean marked = false;

    @Override
    public QuantityUnit getQuantity() {
        return quantity;
    }

    @Override
    public boolean isMarked() {
        return marked;
    }

    public void setQuantity(final QuantityUnit quantity) {
        this.quantity = quantity;
    }

    public void setMarked(final boolean marked) {
        this.marked = marked;
    }

    /**
     * Changes the held QuantityUnit in place, so anyone who kept the object from getQuantity also
     * sees the new amount.
     */
    public void incrementBy(int increaseBy) {
        getQuantity().incrementBy(increaseBy);
    }

    public void decrementBy(int decreaseBy) {
        getQuantity().decrementBy(decreaseBy);
    }

    public void changeQuantityUnit(final QuantityUnit quantityUnit) {
    }

    @Override
    public String getCategoryDescription() {
        return "";
    }

    @Override
    public String toString(Context context) {
        // The context is unused; the text is just the title.
        return getTitle();
    }

    /**
     * The amount to increase.
     *
     * If not within step size range, calculate the amount to increase
     */
    @Override
    public int getIncreaseAmountStep() {
        // Uses integer division. Amount 10, minimum 1 and step 2 gives 10 / 2 = 5. Amount 2 with
        // step 2 is not above the step, so the result is 1.
        return getQuantity().getAmount() > getQuantity().getMinimumAmount()
                && getQuantity().getAmount() > getQuantity().getAmountStep() ?
                getQuantity().getAmount() / getQuantity().getAmountStep()
                : 1;
    }
}
