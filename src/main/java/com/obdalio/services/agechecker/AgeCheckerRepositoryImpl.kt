/*
 * Performs the age-restriction check by calling the web service and converting its response into a
 * CallResult.
 */
package com.obdalio.services.agechecker

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.checkout.storefinder.FulfillmentType

internal class AgeCheckerRepositoryImpl(private val ageCheckerService: AgeCheckerService)
    : AgeCheckerRepository {

    override suspend fun verifyIfUserRestrictedFor18PlusProducts(
            fulfillmentType: FulfillmentType?): CallResult<ValidateBasketResult?> {
        // A null fulfillment type becomes an empty string before the request is made.
        return ageCheckerService.getRestricted(fulfillmentType?.type ?: "").awaitBodyResult()
    }
}
