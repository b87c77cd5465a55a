/*
 * Compares two basket item lists for RecyclerView diffing. Items match by kind plus a key: header
 * title, vague term or product sku, while information bar and disclaimer items match any item of
 * the same kind. Content equality then checks the bar's current message, the title or term again,
 * or the products' own comparison. For changed products, getChangePayload returns a Bundle of
 * flags so the view can rebind only the price or quantity.
 */
package com.obdalio.feature.basket

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.obdalio.base.core.BaseViewModel
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.uicomponent.views.alertbar.InformationBarViewModel

class BasketItemDiffUtilCallback(private val oldItems: List<BaseViewModel>, private val newItems: List<BaseViewModel>) : DiffUtil.Callback() {

    /**
     * Their names are used as Bundle keys in the change payload.
     */
    enum class Payload {
        PRICE,
        QUANTITY
    }

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, which matches no branch, so the
        // result is false.
        val oldItem = oldItems.getOrNull(oldItemPosition)
        val newItem = newItems.getOrNull(newItemPosition)

        return oldItem is InformationBarViewModel && newItem is InformationBarViewModel ||
                oldItem is HeaderViewModel && newItem is HeaderViewModel && oldItem.title == newItem.title ||
                oldItem is DisclaimerViewModel && newItem is DisclaimerViewModel ||
                oldItem is BasketVagueTermViewModel && newItem is BasketVagueTermViewModel && oldItem.term == newItem.term ||
                oldItem is BasketProductViewModel && newItem is BasketProductViewModel && oldItem.localBasketProduct.sku == newItem.localBasketProduct.sku
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems.getOrNull(oldItemPosition)
        val newItem = newItems.getOrNull(newItemPosition)

        return oldItem is InformationBarViewModel && newItem is InformationBarViewModel && oldItem.message.value == newItem.message.value ||
                oldItem is HeaderViewModel && newItem is HeaderViewModel && oldItem.title == newItem.title ||
                oldItem is DisclaimerViewModel && newItem is DisclaimerViewModel ||
                oldItem is BasketVagueTermViewModel && newItem is BasketVagueTermViewModel && oldItem.term == newItem.term ||
                oldItem is BasketProductViewModel && newItem is BasketProductViewModel && oldItem.isSameContentsAs(newItem)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems.getOrNull(oldItemPosition)
        val newItem = newItems.getOrNull(newItemPosition)

        return if (oldItem is BasketProductViewModel && newItem is BasketProductViewModel) {
            val diffBundle = Bundle()
            if (oldItem.priceContainerVisible != newItem.priceContainerVisible) {
                diffBundle.putBoolean(Payload.PRICE.name, true)
            }
            // A quantity change is flagged only while the old item's qsExtended value is false.
            // For example, a quantity-only change with qsExtended true returns a Bundle with no
            // keys.
            if (oldItem.localBasketProduct.quantityAmount != newItem.localBasketProduct.quantityAmount && !oldItem.qsExtended.value) {
                diffBundle.putBoolean(Payload.QUANTITY.name, true)
            }
            diffBundle
        } else {
            // Items that are not products fall back to the default payload.
            super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
