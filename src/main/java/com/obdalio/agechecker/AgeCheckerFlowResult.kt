/*
 * Lists the three ways the age check flow can end: the basket is not restricted, the check is
 * cancelled, or restricted products are removed.
 */
package com.obdalio.agechecker

import com.obdalio.network.model.RestrictedProduct

sealed class AgeCheckerFlowResult {
    object NotRestricted : AgeCheckerFlowResult()

    data class Cancelled(val restrictedProducts: List<RestrictedProduct>?) : AgeCheckerFlowResult()

    data class RestrictedProductsRemoved(val restrictedProducts: List<RestrictedProduct>) : AgeCheckerFlowResult()
}
