/*
 * Turns an OrderProduct into a DisplayableProductIcon, keeping the product id and a primary image
 * URL chosen by a minimum width of 85.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.addtolist

import com.obdalio.base.data.getImageWithMinimumWidth
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct

object DisplayableProductMapper {

    fun mapToProductIcon(orderProduct: OrderProduct): DisplayableProductIcon {

        val id = orderProduct.product.id
        // Stays null when there is no primary image or no matching image, and the icon then
        // carries a null imageUrl.
        val url = orderProduct.product.imageInfo.primaryImage?.getImageWithMinimumWidth(85)?.url

        return DisplayableProductIcon(id, url)
    }
}
