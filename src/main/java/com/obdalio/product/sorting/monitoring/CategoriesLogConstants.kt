/*
 * String labels that CategoriesLog passes to CallResultMonitoring for its screen, component and
 * fetch outcomes.
 */
package com.obdalio.product.sorting.monitoring

const val CATEGORIES_SCREEN = "Basket"
const val CATEGORIES_COMPONENT = "categories"

const val FETCH_CATEGORIES_SUCCESS = "FETCH_CATEGORIES_SUCCESS"
const val FETCH_CATEGORIES_ERROR = "FETCH_CATEGORIES_ERROR"
