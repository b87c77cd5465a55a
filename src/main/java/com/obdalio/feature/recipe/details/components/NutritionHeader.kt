/*
 * Draws a nutrition table header: a full-width gray bar with a title at the left edge and a unit
 * label at the right edge, followed by a thin divider line. The caller passes both labels as ready
 * strings, and the preview fills them from localized string resources.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun NutritionHeader(nameTitle: String, unit: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so the full width, fixed height, background
    // and padding are added after it and affect only this bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.jumbo_dimens_44))
            .background(color = KompasTheme.colors.colorGrayLighten90)
            .padding(horizontal = KompasTheme.padding.sm),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = nameTitle,
            color = KompasTheme.colors.colorGrayDarken20,
            style = KompasTheme.typography.smallParagraphSansBold,
        )
        Text(
            text = unit,
            color = KompasTheme.colors.colorGrayDarken20,
            style = KompasTheme.typography.smallParagraphSansBold,
        )
    }
    // The divider is emitted next to the Row, not inside it, so the caller's layout decides where
    // it goes: in a Column it sits under the bar.
    Divider(color = KompasTheme.colors.colorGrayLighten80, thickness = dimensionResource(R.dimen.stroke_width_xs))
}

@Preview
@Composable
fun NutritionHeaderPreview() {
    NutritionHeader(
        nameTitle = stringResource(com.obdalio.libraries.l10n.R.string.nutrition_portion),
        unit = stringResource(com.obdalio.libraries.l10n.R.string.nutrition_value),
    )
}
