/*
 * Monitoring log for basket retrieval calls that attaches the response's products and vague terms
 * as attributes, alongside the retrieve success and error messages.
 */
package com.obdalio.services.basket.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.basket.dto.BasketProduct
import com.obdalio.services.basket.dto.BasketResult
import com.obdalio.services.basket.dto.BasketVagueTerm

class RetrieveBasketLog(basketResult: BasketResult?) : CallResultMonitoring(
        screen = BASKET_SYNC_SCREEN,
        component = BASKET_COMPONENT,
        attributes = mapOf(
                PRODUCTS_IN_RESPONSE_KEY to (basketResult?.products ?: emptyList<BasketProduct>()),
                VAGUE_TERMS_IN_RESPONSE_KEY to (basketResult?.vagueTerms ?: emptyList<BasketVagueTerm>())
        ),
        successMessage = RETRIEVE_BASKET_SUCCESS,
        errorMessage = RETRIEVE_BASKET_ERROR
)
