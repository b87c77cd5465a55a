package com.obdalio.services.store

/**
 * Store ids are strings, matching Store.id as read from JSON.
 */
const val STORE_ID_DEN_BOSCH = "4848"

const val STORE_ID_VEGHEL = "5137"
