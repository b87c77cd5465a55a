/*
 * Two possible outcomes: GoBack with no data, or Continue carrying a list of unavailable products.
 */
package com.obdalio.order.validator.unavailableproducts

sealed class UnavailableProductsResult {
    object GoBack : UnavailableProductsResult()
    data class Continue(val unavailableProducts: List<UnavailableProduct>) : UnavailableProductsResult()
}
