/*
 * Shows a modal dialog that lists the names of the given restricted products, with a close icon
 * that calls onClose and a full-width button that calls onContinue. The body scrolls, and a
 * colored strip stays fixed below it. The dialog never closes itself, so the caller decides what
 * each callback does and must stop composing the dialog to hide it. A preview renders it inside
 * KompasTheme with four sample products.
 */
package com.obdalio.agechecker.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.obdalio.agechecker.R
import com.obdalio.libraries.l10n.R as L10N
import com.obdalio.libraries.resources.R as Resources
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RemoveRestrictedProductsDialog(
    restrictedProducts: List<RestrictedProduct>,
    onContinue: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty onDismissRequest means back presses and taps outside the dialog do nothing, so the
    // close icon and the button are the only ways out.
    Dialog(onDismissRequest = {}) {
        Surface(
            modifier = modifier.width(IntrinsicSize.Max),
            shape = RoundedCornerShape(dimensionResource(Resources.dimen.radius_s)),
            border = BorderStroke(
                dimensionResource(id = Resources.dimen.dialog_border_width),
                KompasTheme.colors.colorGrayLighten80
            )
        ) {
            Column {
                // Column measures weighted children after unweighted ones, so the bottom Spacer
                // gets its height first. This column can then only take the height that is left,
                // and fill = false lets it shrink to fit short content. When the content is taller
                // than that, it scrolls inside that height and the strip stays visible.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(top = KompasTheme.padding.m)
                ) {
                    // align(Alignment.End) pushes the close icon to the right edge of the column,
                    // and the end padding keeps it off the border.
                    IconClose(
                        onClick = { onClose() },
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = KompasTheme.padding.m)
                            .size(dimensionResource(Resources.dimen.padding_m))
                    )

                    Text(
                        text = stringResource(L10N.string.agechecker_remove_products_title),
                        modifier = Modifier.padding(KompasTheme.padding.m),
                        textAlign = TextAlign.Center,
                        style = KompasTheme.typography.h3SansBold
                    )

                    Text(
                        text = stringResource(L10N.string.agechecker_remove_products_subtitle),
                        modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                        textAlign = TextAlign.Center,
                        style = KompasTheme.typography.h6Sans
                    )

                    Spacer(modifier = Modifier.size(KompasTheme.padding.m))

                    KompasDivider()

                    // Each name is followed by its own divider, so together with the divider
                    // above, every row has a line above and below it. An empty list leaves just
                    // that one divider between the subtitle and the button.
                    restrictedProducts.forEach { restrictedProduct ->
                        Text(
                            text = restrictedProduct.name,
                            modifier = Modifier.padding(
                                horizontal = KompasTheme.padding.m,
                                vertical = KompasTheme.padding.s
                            ),
                            style = KompasTheme.typography.h6Sans
                        )

                        KompasDivider()
                    }

                    Spacer(modifier = Modifier.size(KompasTheme.padding.l))

                    PrimaryButton(
                        onClick = { onContinue() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = KompasTheme.padding.m,
                                end = KompasTheme.padding.m,
                                bottom = KompasTheme.padding.l
                            ),
                        text = stringResource(L10N.string.agechecker_remove_and_continue)
                    )
                }

                // This Spacer sits outside the scrolling column, so the primary-colored strip
                // stays pinned to the bottom of the surface at all scroll positions.
                Spacer(
                    modifier = Modifier
                        .background(KompasTheme.colors.colorPrimary)
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.age_checker_yellow_border_size))
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewRemoveRestrictedProductsDialog() {
    // The preview fills the list with four products named sku1 to sku4, each with quantity 2 and
    // the same long name, to show how wrapping and scrolling look.
    val restrictedProducts = mutableListOf<RestrictedProduct>()
    for (i in 1..4) {
        restrictedProducts.add(
            RestrictedProduct(
                sku = "sku$i",
                name = "Cantina Valpantena Amarone Della Valpolicella 75cl",
                quantity = 2
            )
        )
    }

    // The preview wraps the dialog in KompasTheme because the dialog reads its colors, padding and
    // typography from KompasTheme.
    KompasTheme {
        RemoveRestrictedProductsDialog(
            restrictedProducts = restrictedProducts,
            onContinue = {},
            onClose = {}
        )
    }
}
