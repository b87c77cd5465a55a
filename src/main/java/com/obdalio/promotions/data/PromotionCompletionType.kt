/*
 * String constants naming the promotion completion types QUANTITY and VALUE.
 */
package com.obdalio.promotions.data

object PromotionCompletionType {
    const val QUANTITY = "QUANTITY"
    const val VALUE = "VALUE"
}
