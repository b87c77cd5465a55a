/*
 * Holds a product list that may be null, not just empty.
 */
package com.obdalio.services.product.data

data class SmulWebProductsDetailsResult(val products: List<Product>?)
