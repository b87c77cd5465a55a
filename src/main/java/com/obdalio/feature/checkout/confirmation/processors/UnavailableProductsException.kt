/*
 * Error carrying each unavailable product's availability, keyed by SKU.
 */
package com.obdalio.feature.checkout.confirmation.processors

import com.obdalio.services.product.data.Availability

class UnavailableProductsException(val productsAvailability: Map<String, Availability>) : Throwable()
