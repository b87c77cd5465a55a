/*
 * Holds display flags for a product view and derives whether a QS, a vertical QS or alternatives
 * should be shown.
 */
package com.obdalio.product

data class ProductViewModelConfig(private val available: Boolean,
                                  val alwaysExpandedQS: Boolean = false,
                                  val defaultQSValue: Int = 0,
                                  val isCheckEnabled: Boolean = true,
                                  val inReplaceMode: Boolean = false,
                                  val hideAlternatives: Boolean = false,
                                  val hidePromotionPeriod: Boolean = false,
                                  val deletable: Boolean = false,
                                  val swipeToAddEnabled: Boolean = true,
                                  val locationType: String = ""
) {
    fun shouldShowQs(): Boolean = !inReplaceMode && !alwaysExpandedQS && available
    /**
     * Differs from shouldShowQs only in alwaysExpandedQS, so at most one of them is true.
     */
    fun shouldShowVerticalQs(): Boolean = !inReplaceMode && alwaysExpandedQS && available
    /**
     * Needs an unavailable product, so never true alongside either QS check.
     */
    fun shouldShowAlternatives(): Boolean = !available && !hideAlternatives && !inReplaceMode
}
