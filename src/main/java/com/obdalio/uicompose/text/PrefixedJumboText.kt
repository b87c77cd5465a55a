/*
 * Builds one annotated string from an optional prefix and an optional body and shows it in a
 * single Text. Each part is styled from its own TextStyle.
 */
package com.obdalio.uicompose.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PrefixedJumboText(
    modifier: Modifier = Modifier,
    prefix: String? = null,
    text: String? = null,
    prefixStyle: TextStyle = KompasTheme.typography.h6HandwrittenBold,
    textStyle: TextStyle = KompasTheme.typography.h6Sans,
) {
    val annotatedString = buildAnnotatedString {
        // Only size, weight, style and family are copied. Colour, spacing and other TextStyle
        // fields are dropped, and Text fills them from its default style because it receives none.
        withStyle(style = SpanStyle(fontSize = prefixStyle.fontSize, fontWeight = prefixStyle.fontWeight, fontStyle = prefixStyle.fontStyle, fontFamily = prefixStyle.fontFamily)){
            append(prefix.orEmpty())
            // The space is always added in the prefix style, so a null prefix with text "a" still
            // renders " a".
            append(" ")
        }
        withStyle(style = SpanStyle(fontSize = textStyle.fontSize, fontWeight = textStyle.fontWeight, fontStyle = textStyle.fontStyle, fontFamily = textStyle.fontFamily)){
            // A null text leaves only the prefix and its trailing space.
            append(text.orEmpty())
        }
    }

    Text(modifier = modifier, text = annotatedString)
}


@Preview
@Composable
private fun PrefixedJumboTextPreview(){
    // Overrides the body style to paragraphSans, so the preview differs from the default h6Sans.
    PrefixedJumboText(prefix = "Tip!", text = "text", prefixStyle = KompasTheme.typography.h6HandwrittenBold, textStyle = KompasTheme.typography.paragraphSans)
}
