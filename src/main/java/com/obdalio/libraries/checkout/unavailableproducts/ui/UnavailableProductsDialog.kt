/*
 * Shows a modal warning that lists unavailable products, with a title, a description, a
 * height-capped scrolling product list and one or two action buttons. The public composable opens
 * a Dialog with a card-shaped Column and fills it in a fixed order: info texts, a divider, the
 * list, then the buttons. All three private composables read the same UnavailableProductsData. Its
 * config supplies the description and main button text resources and decides whether the secondary
 * button appears.
 */
package com.obdalio.libraries.checkout.unavailableproducts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProductsData
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProductsWarningConfig
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.TertiaryButton
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The list's maximum height is padding.xl times this count, plus padding.m. With a count of 4, the
 * cap is 4 × xl + m.
 */
private const val MAX_VISIBLE_UNAVAILABLE_PRODUCTS = 4

/**
 * Only onPrimaryAction is required; the other callbacks default to no-ops. A back press or an
 * outside tap only calls onDismissRequest, so the caller must stop composing the dialog to hide
 * it.
 */
@Composable
fun UnavailableProductsDialog(
    unavailableProductsData: UnavailableProductsData,
    onPrimaryAction: () -> Unit,
    modifier: Modifier = Modifier,
    onSecondaryAction: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // The caller's modifier goes on this Column, not on the dialog window. Clipping comes
        // before the background so the white fill follows the card shape, and the border is drawn
        // last, on top.
        Column(
            modifier = modifier
                .clip(KompasTheme.shapes.card)
                .background(KompasTheme.colors.colorWhite)
                .border(
                    width = dimensionResource(com.obdalio.libraries.resources.R.dimen.dialog_border_width),
                    color = KompasTheme.colors.colorGrayLighten80
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UnavailableProductDialogInfo(unavailableProductsData)

            KompasDivider()

            UnavailableProductDialogProductList(unavailableProductsData)

            // The buttons are emitted straight into the centered Column. The primary button fills
            // the width, and the tertiary one wraps its text and sits centered.
            UnavailableProductsDialogButtons(
                data = unavailableProductsData,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction
            )
        }
    }
}

@Composable
private fun UnavailableProductsDialogButtons(
    data: UnavailableProductsData,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    PrimaryButton(
        onClick = { onPrimaryAction() },
        modifier = Modifier
            .padding(
                start = KompasTheme.padding.m,
                top = KompasTheme.padding.m,
                end = KompasTheme.padding.m,
                bottom = KompasTheme.padding.s
            )
            .fillMaxWidth(),
        text = stringResource(data.config.mainActionText)
    )
    // The secondary button's label is a fixed string, not taken from the config.
    if (data.config.isSecondaryActionVisible) {
        TertiaryButton(
            onClick = { onSecondaryAction() },
            modifier = Modifier
                .padding(
                    bottom = KompasTheme.padding.s
                ),
            text = stringResource(R.string.amend_order_unavailable_pop_up_continue)
        )
    }
}

@Composable
private fun UnavailableProductDialogProductList(data: UnavailableProductsData) {
    // Limits the list height so only a few products are visible without scrolling
    LazyColumn(
        modifier = Modifier.heightIn(
            min = KompasTheme.padding.none,
            max = KompasTheme.padding.xl
                .times(MAX_VISIBLE_UNAVAILABLE_PRODUCTS)
                .plus(KompasTheme.padding.m)
        )
    ) {
        // Each sku becomes the item key, so skus must be unique in the list because LazyColumn
        // rejects duplicate keys. With an empty list the minimum height of none lets the list
        // collapse, leaving only the divider above it.
        items(
            items = data.unavailableProducts,
            key = { it.sku }
        ) { unavailableProduct ->
            UnavailableProductItem(unavailableProduct = unavailableProduct)
            // A divider follows every row, including the last, which separates the list from the
            // buttons.
            KompasDivider()
        }
    }
}

@Composable
private fun UnavailableProductDialogInfo(data: UnavailableProductsData) {
    Text(
        text = stringResource(R.string.amend_order_unavailable_pop_up_title),
        modifier = Modifier.padding(
            start = KompasTheme.padding.m,
            top = KompasTheme.padding.l,
            end = KompasTheme.padding.m
        ),
        style = KompasTheme.typography.h3SansBold
    )
    // Unlike the fixed title, the description comes from the config and is centered.
    Text(
        text = stringResource(data.config.description),
        modifier = Modifier.padding(all = KompasTheme.padding.m),
        textAlign = TextAlign.Center,
        style = KompasTheme.typography.h6Sans
    )
}

@Preview
@Composable
fun PreviewUnavailableProductsDialog() {
    KompasTheme {
        UnavailableProductsDialog(
            unavailableProductsData = generateUnavailableProductsData(),
            onSecondaryAction = {},
            onPrimaryAction = {}
        )
    }
}

/**
 * Sample data for the preview: five products and the amend order texts.
 */
private fun generateUnavailableProductsData() = UnavailableProductsData(
    unavailableProducts = (1 until 6).map {
        // The skus "1" to "5" are distinct, as the list keys require. Five items is more than
        // MAX_VISIBLE_UNAVAILABLE_PRODUCTS, so the preview exercises the height cap.
        UnavailableProduct(sku = "$it", productName = "Product name $it", quantity = "$it")
    },
    config = UnavailableProductsWarningConfig.AmendOrderConfig
)
