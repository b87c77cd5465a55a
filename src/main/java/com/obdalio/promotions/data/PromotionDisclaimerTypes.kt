/*
 * Known disclaimers, each an enum entry whose text the adapter matches exactly.
 */
package com.obdalio.promotions.data

enum class PromotionDisclaimerTypes(override val disclaimerText: String) : PromotionDisclaimerType {
    NIX_18("NIX18")
}
