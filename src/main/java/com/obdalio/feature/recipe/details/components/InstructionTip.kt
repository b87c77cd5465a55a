/*
 * Builds a single text line made of two spans: a localized cooking-tip label in bold kalam, a
 * space, then the given tip in regular jumboTheSans. Both spans use the caller's color and font
 * size. The material Text is imported as ComposeText so it does not clash with the Text type taken
 * as input.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.material.Text as ComposeText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.obdalio.base.core.Text
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.theme.jumboTheSans
import com.obdalio.uicompose.theme.kalam

@Composable
fun InstructionTip(
    text: Text,
    fontSize: TextUnit = 16.sp,
    color: Color = KompasTheme.colors.colorBlack,
    modifier: Modifier = Modifier
) {
    val annotatedString = buildAnnotatedString {
        withStyle(
            style =

            SpanStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.W700,
                fontFamily = kalam
            )
        ) {
            append(stringResource(com.obdalio.libraries.l10n.R.string.recipe_cooking_tip))
        }

        // The separating space has no SpanStyle, so it takes the default style of ComposeText
        // rather than the given size and color.
        append(" ")

        withStyle(
            style =

            SpanStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.W400,
                fontFamily = jumboTheSans,
            )
        ) {
            // Only the tip body uses weight W400, so the label before it reads heavier.
            append(textResource(text = text))
        }
    }

    // The modifier applies to the whole text. fontSize and color only reach the text through the
    // two spans.
    ComposeText(
        text = annotatedString,
        modifier = modifier,
    )
}
