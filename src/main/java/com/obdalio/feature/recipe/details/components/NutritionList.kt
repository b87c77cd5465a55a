/*
 * Renders a recipe's nutrition table: NutritionList passes two labels to NutritionHeader, then
 * emits one NutritionItem row per entry, each followed by a thin divider. A null list yields only
 * the header, built from the unknown-text label and an empty unit label. An empty but non-null
 * list keeps the normal labels and shows no rows. The previews cover a single row, a three-entry
 * list and the null-case header.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.basketlegacy.domain.data.recipes.NutritionalValueItem
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R as L10nR

/**
 * Lays out one fixed-height row with the bold name at the start and the amount at the end, pushed
 * apart and vertically centred. The caller's modifier comes before the width, height and padding
 * settings.
 */
@Composable
internal fun NutritionItem(
    name: String,
    unit: String,
    value: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.jumbo_dimens_54))
            .padding(horizontal = KompasTheme.padding.sm),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            style = KompasTheme.typography.paragraphSansBold,
        )
        // A localized format string builds the amount from value and then unit. Any spacing comes
        // from that format or from the unit text itself; the preview passes " g" with a leading
        // space.
        Text(
            text = stringResource(L10nR.string.nutritional_information, value, unit),
            style = KompasTheme.typography.h6Sans,
        )
    }
}

@Composable
internal fun NutritionList(
    list: List<NutritionalValueItem>?,
    modifier: Modifier = Modifier,
) {
    // Without nutrition data the header only shows the "unknown" text.
    val portion = list?.let { stringResource(L10nR.string.nutrition_portion) } ?: stringResource(L10nR.string.nutrition_unknown)
    // A null list gives an empty string, so the header's unit column stays blank. Any non-null
    // list, even an empty one, gets the value label.
    val value = list?.let { stringResource(L10nR.string.nutrition_value) } ?: ""

    Column(
        modifier = modifier
            .padding(dimensionResource(R.dimen.padding_m)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NutritionHeader(
            nameTitle = portion,
            unit = value,
        )

        // A divider follows every row, including the last one.
        list?.forEach {
            NutritionItem(
                name = it.name,
                unit = it.unit,
                value = it.value,
            )

            Divider(
                color = KompasTheme.colors.colorGrayLighten80,
                thickness = dimensionResource(R.dimen.stroke_width_xs),
            )
        }
    }
}

@Composable
@Preview
fun NutritionPreview() {
    NutritionItem(
        name = "Eiwitten",
        unit = " g",
        value = 30,
    )
}

@Composable
@Preview
fun NutritionListPreview() {
    // With three entries the header gets the portion and value labels, followed by three rows and
    // three dividers.
    NutritionList(
        mutableListOf(
            NutritionalValueItem(
                name = "Energie",
                value = 732,
                unit = "kcal",
            ),
            NutritionalValueItem(
                name = "Eiwitten",
                value = 42,
                unit = "g",
            ),
            NutritionalValueItem(
                name = "Koolhydraten",
                value = 78,
                unit = "g",
            ),
        ),
    )
}

@Composable
@Preview
fun NutritionHeaderNullPreview() {
    // Matches what NutritionList passes to the header when its list is null.
    NutritionHeader(
        nameTitle = stringResource(L10nR.string.nutrition_unknown),
        unit = "",
    )
}
