/*
 * Names the expandable order details sections, each tied to the string resource used as its title.
 */
package com.obdalio.feature.orders.details.sections

import androidx.annotation.StringRes
import com.obdalio.libraries.l10n.R

enum class OrderDetailsExpandableItemName(@StringRes val titleId: Int) {
    PRODUCTS(R.string.order_products_title),
    PRICES_OPEN(R.string.order_prices_total_to_pay),
    PRICES_PAID(R.string.order_prices_total_paid)
}
