/*
 * Declares four string constants, each equal to its own name, for success and error outcomes of
 * the overview and the detail.
 */
package com.obdalio.promotions

const val PROMOTIONS_OVERVIEW_SUCCESS = "PROMOTIONS_OVERVIEW_SUCCESS"
const val PROMOTIONS_OVERVIEW_ERROR = "PROMOTIONS_OVERVIEW_ERROR"
const val PROMOTIONS_DETAIL_SUCCESS = "PROMOTIONS_DETAIL_SUCCESS"
const val PROMOTIONS_DETAIL_ERROR = "PROMOTIONS_DETAIL_ERROR"
