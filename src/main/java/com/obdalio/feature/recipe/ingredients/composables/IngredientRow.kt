/*
 * Draws one recipe ingredient as a divider above a full-width padded row. When isVagueTerm is set,
 * the row holds only the quantity and name text and a swap icon. Otherwise it shows the linked
 * product: a quantity label, an image, the title and pack quantity, a price block and a swap icon.
 * Price formatting and both click actions come from the caller, so the row keeps no state of its
 * own.
 */
package com.obdalio.feature.recipe.ingredients.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.obdalio.base.core.Text
import com.obdalio.base.core.orEmpty
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.uicompose.buttons.SwapIcon
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Swap presses always pass back the same ingredient that was rendered, so the caller can tell
 * which row asked to swap.
 */
@Composable
fun IngredientRow(
    ingredient: Ingredient,
    toDisplayPrice: (UnitPrice) -> Text,
    onSwapPressed: (Ingredient) -> Unit,
    onPriceContainerClicked: () -> Unit,
) {
    // The minimum height comes from a dimension resource, so short rows keep a common height. The
    // padding is applied after the height rule, so it sits inside that minimum.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = dimensionResource(id = R.dimen.ingredient_row_height))
        .padding(KompasTheme.padding.m)

    Divider(
        color = KompasTheme.colors.colorGrayLighten80,
    )

    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (ingredient.isVagueTerm) Alignment.CenterVertically else Alignment.Top
    ) {
        if (ingredient.isVagueTerm) {
            Text(
                modifier = Modifier.weight(1f),
                text = "${ingredient.quantity} ${ingredient.name}",
            )

            Spacer(Modifier.width(KompasTheme.padding.s))

            SwapIcon { onSwapPressed(ingredient) }

        } else {
            // If productInformation or product is null, nothing is drawn inside the Row. Only the
            // divider and an empty padded row of the minimum height remain.
            ingredient.productInformation?.product?.let { product ->

                val context = LocalContext.current
                // The display quantity is followed by the string resource x. This forms the label
                // that sits before the product image.
                Text(
                    text = ingredient.getDisplayQuantity(context.resources) +
                            stringResource(L10nR.string.x),
                    modifier = Modifier
                        .padding(end = KompasTheme.padding.xs)
                        .align(Alignment.CenterVertically),
                    style = KompasTheme.typography.h6Sans,
                )

                // Inspection mode is true in tooling previews. There a bundled drawable of the
                // same size replaces the network image.
                if (LocalInspectionMode.current) {
                    Image(
                        painter = painterResource(id = R.drawable.service_image_2certainty),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.product_image_size))
                            .align(Alignment.CenterVertically)
                    )
                } else {
                    // The URL is taken from the first primary image. It is null when that list is
                    // null or empty. The grey placeholder fills the slot until the image loads.
                    AsyncImage(
                        model = product.imageInfo.primaryImage?.firstOrNull()?.url,
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.product_image_size)),
                        placeholder = ColorPainter(colorResource(id = R.color.gray_lighten_80)),
                        contentScale = ContentScale.Fit
                    )
                }

                Spacer(Modifier.width(KompasTheme.padding.m))

                // The weight lets the title column take all leftover width. The price column then
                // keeps its natural width at the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Long titles are cut to two lines and end with an ellipsis.
                    Text(
                        modifier = Modifier.padding(top = 1.dp, bottom = KompasTheme.padding.xs),
                        text = product.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = KompasTheme.typography.paragraphSans,
                    )

                    // A null pack quantity is shown as an empty string.
                    Text(
                        text = product.quantity ?: "",
                        color = KompasTheme.colors.colorGray,
                        style = KompasTheme.typography.h6Sans,
                    )
                }

                Spacer(modifier = Modifier.width(KompasTheme.padding.m))

                // The surcharge value is nullable. It decides both whether the price block is
                // clickable and whether the surcharge line is shown.
                product.surcharges.getSupSurcharge().let { supSurcharge ->

                    Column(
                        horizontalAlignment = Alignment.End,
                    ) {
                        Column(
                            modifier = supSurcharge?.run {
                                // Only products with a surcharge get a clickable price block.
                                // Without one a plain Modifier is used, so onPriceContainerClicked
                                // never fires.
                                Modifier.clickable(onClick = onPriceContainerClicked)
                            } ?: Modifier,
                            horizontalAlignment = Alignment.End,
                        ) {
                            // The promotional price wins over the regular price. If prices is
                            // null, both are null and null is passed on.
                            val promotionalPrice = product.prices?.promotionalPrice ?: product.prices?.price
                            // The price is shown by PriceWithCentsInSuperscript.
                            PriceWithCentsInSuperscript(promotionalPrice)

                            // Surcharge with info icon
                            if (supSurcharge != null) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs, Alignment.End),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The surcharge value is used as the format argument of the
                                    // prefix string.
                                    Text(
                                        text = stringResource(L10nR.string.sup_surcharge_prefix, supSurcharge),
                                        style = KompasTheme.typography.smallParagraphSans,
                                    )
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_info),
                                        contentDescription = null,
                                        modifier = Modifier.size(dimensionResource(id = R.dimen.info_icon_size))
                                    )
                                }
                            }

                            // Price per unit
                            Text(
                                text = textResource(
                                    product.prices
                                        ?.unitPrice
                                        ?.let(toDisplayPrice)
                                        .orEmpty()
                                ),
                                color = KompasTheme.colors.colorGray,
                                style = KompasTheme.typography.h6Sans,
                            )

                            // This spacer sits inside the clickable column. It adds space above
                            // the swap icon and also enlarges the tap area of the price block.
                            Spacer(Modifier.height(KompasTheme.padding.s))
                        }

                        // Swap
                        SwapIcon { onSwapPressed(ingredient) }

                    }

                }
            }
        }
    }
}

/**
 * Renders one preview per sample from SampleIngredientDataProvider. The price formatter is fixed
 * and the callbacks do nothing. Previews run in inspection mode, so the static image path is used.
 */
@Preview
@Composable
private fun IngredientRowPreview(
    @PreviewParameter(SampleIngredientDataProvider::class) sampleIngredient: Ingredient,
) {
    IngredientRow(
        ingredient = sampleIngredient,
        toDisplayPrice = { Text.of("0,36/liter") },
        onSwapPressed = {},
        onPriceContainerClicked = {},
    )
}
