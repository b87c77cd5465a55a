/*
 * Lists the known disclaimer kinds, each bound to one fixed DisclaimerConfig whose value is the id
 * sent to the content repository and whose optional resource ids drive the toolbar title and the
 * list item text.
 */
package com.obdalio.disclaimer

import com.obdalio.libraries.l10n.R

enum class DisclaimerType(val disclaimerConfig: DisclaimerConfig) {
    CONTENT_TYPE_RETAIL(
        DisclaimerConfig(
            value = "retailerinfo"
        )
    ),
    CONTENT_TYPE_CONTACT(
        DisclaimerConfig(
            value = "contact"
        )
    ),
    /**
     * Sets both list item texts, so setDisclaimerConfig either underlines the clickable text
     * inside the main text or appends it after a space.
     */
    CONTENT_TYPE_PRICE_DISCLAIMER(
        DisclaimerConfig(
            value = "pricedisclaimer",
            titleResourceId = R.string.screen_title_price_disclaimer,
            listItemMainTextId = R.string.listitem_price_main,
            listItemClickableTextId = R.string.listitem_price_clickable
        )
    ),
    CONTENT_TYPE_NIX_INFO(
        DisclaimerConfig(
            value = "nixinfo",
            titleResourceId = R.string.screen_title_nix_info
        )
    ),
    CONTENT_TYPE_SHIPPING_FEE_INFO(
        DisclaimerConfig(
            value = "shippingfeedisclaimer",
            titleResourceId = R.string.screen_title_shipping_fee_info
        )
    ),
    CONTENT_TYPE_TERMS_AND_PRIVACY(
        DisclaimerConfig(
            value = "termsandprivacy"
        )
    ),
    CONTENT_TYPE_PROMOTION_DISCLAIMER(
        DisclaimerConfig(
            value = "promotiondisclaimer",
            titleResourceId = R.string.screen_title_promotion_disclaimer,
            listItemClickableTextId = R.string.listitem_promotions_clickable
        )
    )
}
