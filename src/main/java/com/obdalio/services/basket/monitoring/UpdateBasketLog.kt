/*
 * Monitoring log for basket update calls that records both sides of the exchange: the request's
 * items and vague terms together with the caller's update type, and the response's items and vague
 * terms.
 */
package com.obdalio.services.basket.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.basket.dto.BasketProduct
import com.obdalio.services.basket.dto.BasketRequest
import com.obdalio.services.basket.dto.BasketResult
import com.obdalio.services.basket.dto.BasketVagueTerm

class UpdateBasketLog(
        basketRequest: BasketRequest,
        basketResult: BasketResult?,
        updateType: String
) : CallResultMonitoring(
        screen = BASKET_SYNC_SCREEN,
        component = BASKET_COMPONENT,
        attributes = mapOf(
                PRODUCTS_IN_REQUEST_KEY to basketRequest.items,
                VAGUE_TERMS_IN_REQUEST_KEY to basketRequest.vagueTerms,
                UPDATE_TYPE_IN_REQUEST_KEY to updateType,
                PRODUCTS_IN_RESPONSE_KEY to (basketResult?.items ?: emptyList<BasketProduct>()),
                VAGUE_TERMS_IN_RESPONSE_KEY to (basketResult?.vagueTerms ?: emptyList<BasketVagueTerm>())
        ),
        successMessage = UPDATE_BASKET_SUCCESS,
        errorMessage = UPDATE_BASKET_ERROR
)
