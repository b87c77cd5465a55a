/*
 * Draws the collapsible basket header: the basket title, a pluralized product count, a products
 * icon and a chevron that turns with the expanded state. Tapping the row passes the localized
 * title to onClicked. The header holds no expansion state; the caller owns it and feeds it back
 * through isExpanded.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.components.InfoSection
import com.obdalio.uicompose.icons.RotatingChevron
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ProductsSectionHeader(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    numberOfProducts: Int,
    onClicked: (String) -> Unit,
) {
    // The interaction source is remembered so it survives recomposition, and it is paired with a
    // null indication so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val basketTitle = stringResource(R.string.basket_title)
    // clickable is chained after the caller's modifiers, so with the preview's 24dp padding, taps
    // inside that padding do not trigger the click.
    val containerModifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
    ) { onClicked.invoke(basketTitle) }
    InfoSection(
        modifier = containerModifier,
        title = basketTitle,
        subtitle = pluralStringResource(
            id = R.plurals.order_product_count,
            count = numberOfProducts,
            formatArgs = arrayOf(numberOfProducts)
        ),
        icon = com.obdalio.libraries.resources.R.drawable.ic_products,
        rightSection = {
            Spacer(modifier = Modifier.weight(1f))
            RotatingChevron(shouldRotate = isExpanded)
        }
    )
}

@Preview
@Composable
private fun PreviewProductsSectionHeader() {
    KompasTheme {
        ProductsSectionHeader(
            Modifier.padding(24.dp),
            isExpanded = false,
            numberOfProducts = 3,
            onClicked = {}
        )
    }
}
