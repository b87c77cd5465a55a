/*
 * Renders a privacy settings block in Compose: a heading, a profiling switch, a tappable privacy
 * statement line and, optionally, a divider followed by the cookies row. It keeps no state except
 * a remembered interaction source. The switch value arrives as isPrivacyEnabled, and every user
 * action goes back to the caller through the three callbacks.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R

@Composable
fun PrivacyItem(
    modifier: Modifier = Modifier,
    isPrivacyEnabled: Boolean,
    showCookiesSection: Boolean,
    onPrivacySwitchClicked: (Boolean) -> Unit,
    onPrivacyStatementClicked: () -> Unit,
    onEditCookiesClicked: () -> Unit) {

    // Remembered so the same interaction source is reused across recompositions; only the privacy
    // statement text uses it, for its click.
    val source = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(all = KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.myJumbo_label_privacy),
            style = KompasTheme.typography.h5SansBold)

        ProfileSwitchItem(
            title = stringResource(R.string.myJumbo_label_profiling),
            content = stringResource(R.string.myJumbo_label_profiling_description),
            isSwitchEnabled = isPrivacyEnabled,
            onSwitchClicked = onPrivacySwitchClicked)

        // The whole text is clickable, including the plain lead-in, not just the underlined
        // phrase; indication = null means tapping shows no ripple or other visual feedback.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.profile_privacy))
                // This space keeps the plain lead-in and the underlined phrase from running
                // together.
                append(" ")
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(stringResource(R.string.profile_privacy_clickable))
                }
            },
            modifier = Modifier.clickable(
                interactionSource = source,
                indication = null,
                onClick = onPrivacyStatementClicked
            ),
            style = KompasTheme.typography.h6Sans)

        // When showCookiesSection is false, neither the divider nor the cookies row is composed,
        // so onEditCookiesClicked can never fire.
        if (showCookiesSection) {
            KompasDivider()
            
            CookiesItem(onEditClicked = onEditCookiesClicked)
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun PreviewPrivacyItem() {
    // Wrapping the preview in KompasTheme lets the theme padding and typography read inside
    // PrivacyItem resolve.
    KompasTheme {
        PrivacyItem(
            isPrivacyEnabled = true,
            showCookiesSection = true,
            onPrivacySwitchClicked = {},
            onPrivacyStatementClicked = {},
            onEditCookiesClicked = {})
    }
}
