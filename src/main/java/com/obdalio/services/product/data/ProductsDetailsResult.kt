/*
 * Result type that wraps a list of products in an InfoItem.
 */
package com.obdalio.services.product.data

import com.obdalio.base.data.InfoItem

data class ProductsDetailsResult(val products: InfoItem<List<Product>>)
