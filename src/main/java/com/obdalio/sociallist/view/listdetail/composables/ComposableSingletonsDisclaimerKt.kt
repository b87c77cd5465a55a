/*
 * Holds one stored composable lambda that renders Disclaimer with a fixed DisclaimerConfig and an
 * empty trailing lambda.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.libraries.l10n.R

object ComposableSingletonsDisclaimerKt {
    /**
     * The two text ids come from the l10n R class, not the resources R, so both must exist as
     * string entries there.
     */
    internal val priceDisclaimer: @Composable () -> Unit = {
        Disclaimer(
            DisclaimerConfig(
                value = "https://www.shop.example/privacy-policy",
                listItemMainTextId = R.string.listitem_price_main,
                listItemClickableTextId = R.string.listitem_price_clickable,
            ),
        ) {}
    }
}
