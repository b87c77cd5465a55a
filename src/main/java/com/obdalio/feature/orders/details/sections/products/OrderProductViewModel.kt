/*
 * Builds the display values for one ordered product row in the order details list, and tells a
 * list differ when two rows are the same product and when their shown contents changed. Most
 * values are getters that are recomputed from the wrapped OrderProduct on every read. Only the SUP
 * surcharge and the layout id are fixed at construction. A price click calls the injected
 * navigation callback, and it does so only when a SUP surcharge exists.
 */
package com.obdalio.feature.orders.details.sections.products

import android.text.SpannableString
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.OrderProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.getValueString

class OrderProductViewModel(
    private val orderProduct: OrderProduct,
    private val navigateToSupInfo: (NavController) -> Unit
) : ListItemViewModel {

    override val layoutId: Int = R.layout.item_order_product

    /**
     * Keeps only surcharges with a positive amount and takes the first one of type SUP. The result
     * is null when there are no surcharges or none of them match.
     */
    val productSupSurcharge: String? = orderProduct.totalItemSurcharges
        ?.filter { surcharge -> surcharge.value.amount > 0 }
        ?.firstOrNull { surcharge -> surcharge.type == ProductSurchargeType.SUP }?.mapToProductSurcharge()?.value?.amountIfNotZero

    val quantity: String
        get() = orderProduct.quantity.let { quantity -> Quantity(type = QuantityType.forType(quantity.unit), value = quantity.amount).getValueString() }

    val primaryImageUrl
        get() = orderProduct.product.imageInfo.primaryImage?.firstOrNull()?.url

    val title
        get() = orderProduct.product.title

    val quantityDescription
        get() = orderProduct.product.quantity

    /**
     * The old price is shown only beside a promotional price.
     */
    val oldPriceVisible
        get() = orderProduct.orderProductPrices?.promotionalPrice != null

    val oldPrice
        get() = orderProduct.orderProductPrices?.price?.formattedStringWithoutCurrencySymbol

    /**
     * The promotional price wins over the regular one. The result is null when the order has no
     * prices.
     */
    val displayPrice
        get() = orderProduct.orderProductPrices?.promotionalPrice?.displayPrice ?: orderProduct.orderProductPrices?.price?.displayPrice

    /**
     * Identity rests on the title alone, so two products with equal titles count as the same row.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is OrderProductViewModel && title == newItem.title

    /**
     * Contents compare the shown quantity, image, prices and SUP surcharge.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) =
        newItem is OrderProductViewModel &&
            productSupSurcharge == newItem.productSupSurcharge &&
            quantity == newItem.quantity &&
            primaryImageUrl == newItem.primaryImageUrl &&
            quantityDescription == newItem.quantityDescription &&
            oldPriceVisible == newItem.oldPriceVisible &&
            oldPrice == newItem.oldPrice &&
            displayPrice?.toString() == newItem.displayPrice?.toString()

    fun onPriceClick(view: View) {
        // Without a SUP surcharge there is no info to show, so the click is ignored.
        if (productSupSurcharge != null) {
            navigateToSupInfo(view.findNavController())
        }
    }
}
