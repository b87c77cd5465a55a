/*
 * Pairs a list of unavailable products with one warning configuration.
 */
package com.obdalio.libraries.checkout.unavailableproducts.models

data class UnavailableProductsData(
    val unavailableProducts: List<UnavailableProduct>,
    val config: UnavailableProductsWarningConfig
)
