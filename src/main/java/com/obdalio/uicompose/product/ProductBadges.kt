/*
 * Holds four optional corner badge labels, each defaulting to null, so ProductBadges() carries
 * none.
 */
package com.obdalio.uicompose.product

data class ProductBadges(
    val topLeftBadge: String? = null,
    val topRightBadge: String? = null,
    val bottomLeftBadge: String? = null,
    val bottomRightBadge: String? = null,
)
