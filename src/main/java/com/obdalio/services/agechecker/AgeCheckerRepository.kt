/*
 * Declares the single suspend check for whether the user is restricted from 18+ products,
 * optionally scoped to a fulfillment type.
 */
package com.obdalio.services.agechecker

import com.obdalio.network.core.CallResult
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.checkout.storefinder.FulfillmentType

interface AgeCheckerRepository {

    suspend fun verifyIfUserRestrictedFor18PlusProducts(fulfillmentType: FulfillmentType?)
            : CallResult<ValidateBasketResult?>
}
