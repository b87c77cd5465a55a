/*
 * Names InfoItem of Order as its own Serializable type, with a fixed serialVersionUID for Java
 * serialization.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.InfoItem
import com.obdalio.services.order.dto.Order
import java.io.Serializable

class OrderData : InfoItem<Order>(), Serializable {
    companion object {
        @JvmStatic
        private val serialVersionUID = 7982166093935434544L
    }
}
