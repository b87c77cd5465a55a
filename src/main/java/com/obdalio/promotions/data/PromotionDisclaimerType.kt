/*
 * Disclaimer carrying its text, implemented by TextDisclaimer and the PromotionDisclaimerTypes
 * enum.
 */
package com.obdalio.promotions.data

sealed interface PromotionDisclaimerType {
    val disclaimerText: String

    data class TextDisclaimer(override val disclaimerText: String) : PromotionDisclaimerType
}
