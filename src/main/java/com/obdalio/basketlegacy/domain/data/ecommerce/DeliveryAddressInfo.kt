/*
 * Pairs an optional, reassignable delivery address with a required fulfillment type.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.base.data.InfoItem
import com.obdalio.services.account.user.Address

data class DeliveryAddressInfo(
    var deliveryAddress: InfoItem<Address>? = null,
    val fulfillmentType: String
)
