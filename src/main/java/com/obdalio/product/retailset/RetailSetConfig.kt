/*
 * Pairs a retail-set add-all title string with its confirmation message, with one fixed variant
 * for the basket and one for amending an order.
 */
package com.obdalio.product.retailset

import com.obdalio.libraries.l10n.R

sealed class RetailSetConfig(val titleResId: Int, val addedMessageResId: Int) {
    object Basket : RetailSetConfig(
        R.string.retail_set_add_all_basket,
        R.string.retail_set_added_basket
    )

    object AmendOrder : RetailSetConfig(
        R.string.retail_set_add_all_amend_order,
        R.string.retail_set_added_amend_order
    )
}
