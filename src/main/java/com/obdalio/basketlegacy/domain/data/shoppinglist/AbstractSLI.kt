/*
 * Gives shopping list items a shared base that holds the mutable quantity and marked state plus
 * list bookkeeping fields, and implements quantity stepping that subclasses such as SLICustom
 * inherit, while each subclass supplies its identity and catalogue data.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

import android.content.Context
import android.os.Parcelable
import com.obdalio.base.firebase.provider.AnalyticsEventProvider
import com.obdalio.basketlegacy.synchronisation.data.BaseSynchronizeItem
import com.obdalio.services.product.data.QuantityUnit

abstract class AbstractSLI :
    BaseSynchronizeItem(), ShoppingListItem, Parcelable, AnalyticsEventProvider {

    override var quantity: QuantityUnit = QuantityUnit.PIECES

    override var marked: Boolean = false

    var addedRemovedFrom: String? = null
    var position = -1

    abstract val productId: String

    open fun changeQuantityUnit(quantityUnit: QuantityUnit) {
        // The quantity unit is left unchanged by default.
    }

    open fun incrementBy(amount: Int) {
        quantity = quantity + amount
    }

    open fun decrementBy(amount: Int) {
        quantity = quantity - amount
    }

    override fun toString(context: Context): String {
        return title ?: ""
    }

    /**
     * Returns amount / amountStep in integer division only when the amount is above both the
     * minimum and one step. For example, amount 10, step 3 and minimum 1 give 3, while amount 2
     * and step 5 give 1.
     */
    override fun getIncreaseAmountStep(): Int {
        if (quantity.amount > quantity.minimumAmount && quantity.amount > quantity.amountStep) {
            return quantity.amount / quantity.amountStep
        }
        return 1
    }
}
