/*
 * Holds a promotion tag's status and discount text; either may be null.
 */
package com.obdalio.uicompose.product

data class PromotionTagItem(
    val status: String?,
    val discount: String?,
)
