/*
 * Holds the shared screen, component, message and attribute-key strings for the basket sync
 * monitoring logs. The success and error names label call outcomes, and the key names label the
 * request and response attributes.
 */
package com.obdalio.services.basket.monitoring

internal const val BASKET_COMPONENT = "basket"
internal const val BASKET_SYNC_SCREEN = "BasketSync"
internal const val DELETE_BASKET_ERROR = "DELETE_BASKET_ERROR"
internal const val DELETE_BASKET_SUCCESS = "DELETE_BASKET_SUCCESS"
/**
 * Used as attribute map keys by RetrieveBasketLog and UpdateBasketLog.
 */
internal const val PRODUCTS_IN_REQUEST_KEY = "productsInRequest"
internal const val PRODUCTS_IN_RESPONSE_KEY = "productsInResponse"
internal const val RETRIEVE_BASKET_ERROR = "RETRIEVE_BASKET_ERROR"
internal const val RETRIEVE_BASKET_SUCCESS = "RETRIEVE_BASKET_SUCCESS"
internal const val UPDATE_BASKET_ERROR = "UPDATE_BASKET_ERROR"
internal const val UPDATE_BASKET_SUCCESS = "UPDATE_BASKET_SUCCESS"
internal const val UPDATE_TYPE_IN_REQUEST_KEY = "updateType"
internal const val VAGUE_TERMS_IN_REQUEST_KEY = "vagueTermsInRequest"
internal const val VAGUE_TERMS_IN_RESPONSE_KEY = "vagueTermsInResponse"
