/*
 * Pairs an OrderData with a shopping list and an optional payment URL; when their JSON keys are
 * absent, the last two take constructor defaults.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.basketlegacy.domain.dao.shoppinglist.result.ShoppingListResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShoppingListDraftOrderResult(
        val order: OrderData,
        val shoppingListObject: ShoppingListResult = ShoppingListResult(),
        val paymentUrl: PaymentUrl? = PaymentUrl()

) {
    class PaymentUrl(var data: String? = null)
}
