/*
 * Holds the two disclaimer configurations for the order price disclaimer. Both share the screen
 * title and the clickable pricing-policy text, and differ only in their key and body string; the
 * ready-for-delivery one has its own wording.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.price

import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.libraries.l10n.R

object PriceDisclaimerConfig {
    val disclaimerConfig = DisclaimerConfig(
        "pricedisclaimer",
        R.string.screen_title_price_disclaimer,
        R.string.disclaimer_order_price_disclaimer,
        R.string.disclaimer_order_clickable_pricing_policy
    )

    val disclaimerReadyForDelivery = DisclaimerConfig(
        "pricedisclaimer_ready_for_delivery",
        R.string.screen_title_price_disclaimer,
        R.string.disclaimer_order_price_disclaimer_ready_for_delivery,
        R.string.disclaimer_order_clickable_pricing_policy
    )
}
