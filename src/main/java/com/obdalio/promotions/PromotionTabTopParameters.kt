/*
 * Holds the top texts of a promotion tab: the validity period, title and subtitle for the current
 * and next period, each nullable, plus a flag for the next period.
 */
package com.obdalio.promotions

data class PromotionTabTopParameters(
    val currentValidityPeriod: String?,
    val nextValidityPeriod: String?,
    val currentTitle: String?,
    val nextTitle: String?,
    val currentSubtitle: String?,
    val nextSubtitle: String?,
    val isNextPeriodValid: Boolean
)
