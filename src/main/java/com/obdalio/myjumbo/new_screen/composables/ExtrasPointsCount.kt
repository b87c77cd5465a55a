/*
 * Shows a points count as centered text with a yellow line image under it, sized to the text's
 * width, inside a column whose height comes from a dimension resource. ExtrasPointsCount passes
 * the text and then the image to ShrinkingWidthColumn, which lays them out through
 * ShrinkingWidthColumnMeasurePolicy. The child order matters: the policy treats the first child as
 * the text and the second as the underline. The private previews render the layout in light and
 * dark theme.
 */
package com.obdalio.myjumbo.new_screen.composables

import com.obdalio.uicompose.theme.LightDarkPreviewTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ExtrasPointsCount(
    numberOfPoints: Int,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center
) {
    // The height is fixed by extras_entry_height, and verticalArrangement (centered by default)
    // decides where the text-and-line block sits inside it.
    Column(
        modifier = modifier.height(dimensionResource(R.dimen.extras_entry_height)),
        verticalArrangement = verticalArrangement
    ) {
        // IntrinsicSize.Max sizes this block to its content's preferred width rather than the
        // parent's. The text's fillMaxWidth therefore stretches only to that width, and the line
        // matches the number instead of the whole row.
        ShrinkingWidthColumn(
            modifier = Modifier
                .wrapContentHeight()
                .width(IntrinsicSize.Max)
        ) {
            // Must stay the first child, because the measure policy measures index 0 as the text
            // and takes the line's width from it.
            Text(
                text = numberOfPoints.toString(),
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.xxs)
                    .fillMaxWidth(),
                color = KompasTheme.colors.colorBlack,
                textAlign = TextAlign.Center,
                style = KompasTheme.typography.h5SansBlack,
            )
            // Second child. FillBounds stretches the drawable to the width the policy forces, and
            // its height comes from yellow_underline_height.
            Image(
                painter = painterResource(R.drawable.yellow_line),
                contentDescription = null,
                modifier = Modifier.height(dimensionResource(id = R.dimen.yellow_underline_height)),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * A composable layout for a text followed by an underline image. The first child (the text) is
 * measured with the incoming constraints, and the second child (the underline) is forced to the
 * width of the text.
 *
 * The underline is placed so that it overlaps the bottom of the text by two thirds of its own
 * height, so the remaining third extends below the text.
 */
@Composable
private fun ShrinkingWidthColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = ShrinkingWidthColumnMeasurePolicy
    )
}

@LightDarkPreviewTheme
@Composable
private fun ShrinkingWidthColumnPreview(
    @PreviewParameter(CustomerNumberParameterProvider::class) number: String
) {
    // Uses wrapContentSize and a literal 4.dp line height, so the layout can be checked with the
    // provider's numbers outside ExtrasPointsCount.
    ShrinkingWidthColumn(modifier = Modifier.wrapContentSize()) {
        Text(
            text = number,
            modifier = Modifier.padding(horizontal = KompasTheme.padding.xxs),
            color = KompasTheme.colors.colorBlack,
            textAlign = TextAlign.Center,
            style = KompasTheme.typography.h5SansBlack,
        )
        Image(
            painter = painterResource(R.drawable.yellow_line),
            contentDescription = null,
            modifier = Modifier.height(4.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Together with the next two previews, this shows the line width following the text for one, four
 * and eight digits.
 */
@LightDarkPreviewTheme
@Composable
private fun ExtrasPointCountPreview() {
    ExtrasPointsCount(1234)
}

@LightDarkPreviewTheme
@Composable
private fun ExtrasPointLowCountPreview() {
    ExtrasPointsCount(1)
}

@LightDarkPreviewTheme
@Composable
private fun ExtrasPointLongCountPreview() {
    ExtrasPointsCount(12345678)
}
