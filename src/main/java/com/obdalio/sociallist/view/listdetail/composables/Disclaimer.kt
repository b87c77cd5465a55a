/*
 * Renders a disclaimer line under a divider. The texts come from the config's resource ids, or
 * from default localized strings when those ids are null. They are joined into one centered
 * annotated string whose clickable part is underlined and tagged "link". A tap is matched against
 * that tag at the tapped character offset, and only a match forwards the whole config to the
 * caller.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun Disclaimer(
    config: DisclaimerConfig,
    openDisclaimer: (DisclaimerConfig) -> Unit
) {
    // Each null id falls back to its default price string, so a config that sets only a value
    // still shows both texts.
    val mainText = stringResource(id = config.listItemMainTextId ?: R.string.listitem_price_main)
    val clickableText =
        stringResource(id = config.listItemClickableTextId ?: R.string.listitem_price_clickable)
    val annotatedString = buildAnnotatedString {
        withStyle(style = ParagraphStyle(textAlign = TextAlign.Center)) {
            append(mainText)
            // The annotation opens before the space and ends after the underlined text, so taps on
            // either of them count, while taps on mainText do not.
            pushStringAnnotation("link", config.value)
            append(" ")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(clickableText)
            }
            // This pop closes the "link" annotation; withStyle already pops its own styles, so
            // only the annotation needs this explicit call.
            pop()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()

        ClickableText(
            text = annotatedString,
            modifier = Modifier
                .padding(KompasTheme.padding.s),
            style = KompasTheme.typography.h6Sans.copy(color = KompasTheme.colors.colorGray),
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = "link",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let {
                    // Equal start and end return the annotations covering the tapped character;
                    // the annotation's content is ignored and the config is passed on instead.
                    openDisclaimer(config)
                }
            })
    }
}

@Preview
@Composable
private fun DisclaimerPreview() {

    KompasTheme {
        // Only value is set, so both texts show the default strings.
        Disclaimer(
            config = DisclaimerConfig(
                value = "Substitution",
            ), openDisclaimer = {},
        )
    }
}
