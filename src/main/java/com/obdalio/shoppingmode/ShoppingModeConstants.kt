/*
 * Declares three top-level string constants for shopping-mode code.
 */
package com.obdalio.shoppingmode

const val BASKET_MUTATION_CHANGED = "BASKET_MUTATION_CHANGED"
const val PRODUCT_ID = "product_id"
const val QUANTITY = "quantity"
