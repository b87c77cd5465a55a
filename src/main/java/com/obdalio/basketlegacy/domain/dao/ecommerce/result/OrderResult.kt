/*
 * Wraps a page of orders under the JSON key orders; OrderResultJsonAdapter reads and writes it.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.PageInfoItem
import com.obdalio.services.order.dto.Order
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResult(val orders: PageInfoItem<List<Order>>)
