/*
 * Holds order products wrapped in an InfoItem together with an optional confirmation password. The
 * secondary constructors wrap a plain product list in a PageInfoItem.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct

data class OrderProductListObject(
    var orderProducts: InfoItem<List<OrderProduct>>,
    var confirmationPassword: String? = null
) {
    /**
     * Leaves confirmationPassword null.
     */
    constructor(products: List<OrderProduct>) : this(
        orderProducts = PageInfoItem(products)
    )

    constructor(products: List<OrderProduct>, password: String) : this(
        orderProducts = PageInfoItem(products),
        confirmationPassword = password
    )
}
