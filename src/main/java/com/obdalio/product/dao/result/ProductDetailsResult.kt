/*
 * Wraps an InfoItem of Product and exposes its data as a nullable product.
 */
package com.obdalio.product.dao.result

import com.obdalio.base.data.InfoItem
import com.obdalio.services.product.data.Product

class ProductDetailsResult(private val infoItem: InfoItem<Product> = InfoItem()) {
    val product: Product?
        get() = infoItem.data
}
