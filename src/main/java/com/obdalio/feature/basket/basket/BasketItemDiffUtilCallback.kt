/*
 * Compares an old and a new list of basket rows for a RecyclerView DiffUtil pass. Rows match when
 * they share a type and a key for that type: the header title, the vague term or the product sku.
 * The information bar and the disclaimer always match their counterpart. Content checks compare
 * the bar message value, the title or the term, and hand product rows to their own
 * isSameContentsAs. For product rows, a Bundle payload flags only a price-area or quantity change,
 * so the binder can redraw just that part.
 */
package com.obdalio.feature.basket.basket

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.obdalio.base.core.BaseViewModel
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.uicomponent.views.alertbar.InformationBarViewModel
import com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel

class BasketItemDiffUtilCallback(
    private val oldItems: List<BaseViewModel>,
    private val newItems: List<BaseViewModel>
) : DiffUtil.Callback() {
    /**
     * Keys for boolean flags in change payload bundles. BasketProductViewModel writes the same
     * keys.
     */
    enum class Payload {
        PRICE, QUANTITY,
    }

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, which falls through to false.
        val oldItem: BaseViewModel? = oldItems.getOrNull(oldItemPosition)
        val newItem: BaseViewModel? = newItems.getOrNull(newItemPosition)

        return when {
            (oldItem is InformationBarViewModel && newItem is InformationBarViewModel) -> true
            (oldItem is CategoryHeaderViewModel && newItem is CategoryHeaderViewModel) -> oldItem.title == newItem.title
            (oldItem is DisclaimerViewModel && newItem is DisclaimerViewModel) -> true
            (oldItem is BasketVagueTermViewModel && newItem is BasketVagueTermViewModel) -> oldItem.term == newItem.term
            (oldItem is BasketProductViewModel && newItem is BasketProductViewModel) -> oldItem.localBasketProduct.sku == newItem.localBasketProduct.sku
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: BaseViewModel? = oldItems.getOrNull(oldItemPosition)
        val newItem: BaseViewModel? = newItems.getOrNull(newItemPosition)

        return when {
            oldItem is InformationBarViewModel && newItem is InformationBarViewModel -> {
                oldItem.message.value == newItem.message.value
            }
            oldItem is CategoryHeaderViewModel && newItem is CategoryHeaderViewModel -> {
                oldItem.title == newItem.title
            }
            oldItem is DisclaimerViewModel && newItem is DisclaimerViewModel -> true
            oldItem is BasketVagueTermViewModel && newItem is BasketVagueTermViewModel -> {
                oldItem.term == newItem.term
            }
            oldItem is BasketProductViewModel && newItem is BasketProductViewModel -> {
                oldItem.isSameContentsAs(newItem)
            }
            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem: BaseViewModel? = oldItems.getOrNull(oldItemPosition)
        val newItem: BaseViewModel? = newItems.getOrNull(newItemPosition)

        // Product pairs always return a Bundle, which may be empty, while other rows fall back to
        // the default payload. Example: quantity going from 1 to 2 with qsExtended false sets
        // QUANTITY only.
        if (oldItem is BasketProductViewModel && newItem is BasketProductViewModel) {
            return Bundle().apply {
                if (oldItem.priceContainerVisible != newItem.priceContainerVisible) {
                    putBoolean(Payload.PRICE.name, true)
                }

                // A quantity change is not flagged while qsExtended holds true.
                if (oldItem.localBasketProduct.quantityAmount != newItem.localBasketProduct.quantityAmount &&
                    !oldItem.qsExtended.value!!
                ) {
                    putBoolean(Payload.QUANTITY.name, true)
                }
            }
        }
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
