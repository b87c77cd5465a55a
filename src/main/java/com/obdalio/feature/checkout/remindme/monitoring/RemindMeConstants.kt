/*
 * String keys shared by the remind-me monitoring: screen and component tags, fetch outcome
 * messages, and two field names.
 */
package com.obdalio.feature.checkout.remindme.monitoring

internal const val REMIND_ME_SCREEN = "RemindMe"
internal const val CHECKOUT_COMPONENT = "checkout"
internal const val FETCH_REMIND_ME_FAILURE = "FETCH_REMIND_ME_FAILURE"
internal const val FETCH_REMIND_ME_SUCCESS = "FETCH_REMIND_ME_SUCCESS"

internal const val REMIND_ME_DATE = "date"
internal const val REMIND_ME_STORE_ID = "storeId"
