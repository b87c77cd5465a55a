/*
 * Result type wrapping a single Product inside an InfoItem.
 */
package com.obdalio.services.product.data

import com.obdalio.base.data.InfoItem

data class ProductDetailsResult(val product: InfoItem<Product>)
