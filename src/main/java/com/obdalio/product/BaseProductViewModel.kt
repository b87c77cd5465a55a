/*
 * Contract for view models that expose one product list item.
 */
package com.obdalio.product

import com.obdalio.services.product.data.ProductListItem

interface BaseProductViewModel {

    val product: ProductListItem
}
