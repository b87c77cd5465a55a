/*
 * Wraps one paged list of order invoices as a Moshi-serializable result that holds a single
 * invoices field.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoicesResult (
    val invoices: PageInfoItem<List<OrderInvoice>>
)
