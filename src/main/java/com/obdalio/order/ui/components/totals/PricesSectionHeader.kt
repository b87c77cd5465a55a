/*
 * Renders the tappable header row of an order's price totals, with a payment icon, a title chosen
 * by paid state, the total, an optional discount tag and a chevron that rotates when expanded. The
 * expanded flag comes from the caller, and a tap reports the displayed title back through
 * onClicked. A preview composes it with sample paid, discounted values.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R as L10n
import com.obdalio.libraries.resources.R
import com.obdalio.order.ui.components.InfoSection
import com.obdalio.uicompose.icons.RotatingChevron
import com.obdalio.uicompose.tags.DiscountTag
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PricesSectionHeader(
    isOrderPaid: Boolean,
    isExpanded: Boolean,
    hasDiscount: Boolean,
    total: String,
    discount: String,
    modifier: Modifier = Modifier,
    onClicked: (String) -> Unit,
) {
    // Remembered so the same interaction source survives recomposition; it is paired with a null
    // indication so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The title is both displayed and passed to onClicked, so both always use the same localized
    // text.
    val title = stringResource(
        if (isOrderPaid) {
            L10n.string.order_prices_total_paid
        } else {
            L10n.string.order_prices_total_to_pay
        },
    )
    // Keyed on onClicked and title, so the lambda is rebuilt only when one changes. For example,
    // when isOrderPaid flips, the title switches from paid to to-pay text and the new text reaches
    // the callback instead of the old one.
    val onClickedRemembered = remember(onClicked, title) { { onClicked(title) } }

    InfoSection(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClickedRemembered,
        ),
        rightSection = {
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.padding(end = KompasTheme.padding.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = total,
                    style = KompasTheme.typography.h4SansBold,
                )

                // hasDiscount also drives the discount subtitle below, so the tag and the subtitle
                // appear or disappear together.
                if (hasDiscount) {
                    DiscountTag(
                        discount,
                        backgroundColor = KompasTheme.colors.colorSuccess,
                    )
                }
            }

            RotatingChevron(shouldRotate = isExpanded)
        },
        title = title,
        subtitle = if (hasDiscount) stringResource(L10n.string.order_prices_total_discount) else null,
        icon = R.drawable.ic_payment,
    )
}

@Composable
@Preview
private fun PreviewPricesSectionHeader() {
    KompasTheme {
        PricesSectionHeader(
            modifier = Modifier
                .background(KompasTheme.colors.colorSurfacePrimary)
                .padding(KompasTheme.padding.m),
            isOrderPaid = true,
            isExpanded = false,
            hasDiscount = true,
            total = "€36.47",
            discount = "-€5,90",
            onClicked = { },
        )
    }
}
