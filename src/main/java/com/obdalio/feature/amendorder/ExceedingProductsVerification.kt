/*
 * Enumerates the three states of exceeding-products verification; the constants carry no data or
 * behavior.
 */
package com.obdalio.feature.amendorder

enum class ExceedingProductsVerification {
    WAITING_BASKET_IMPORT, VERIFY, NO_VERIFICATION
}
