/*
 * Renders a preferences-center card in Compose: a bold title, a row that pairs a description with
 * a heart image, and a secondary button with an external-link icon. Spacing comes from KompasTheme
 * padding tokens. The composable keeps no state, and the button click goes straight to the
 * caller's onClicked. A private preview draws the card in light and dark mode.
 */
package com.obdalio.myjumbo.profile.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R as L10nR

@Composable
fun PreferencesCenterItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    // The caller's modifier comes first, then full width and medium padding are added after it.
    // Arrangement.spacedBy puts a medium gap between the title, the row and the button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
    ) {
        Text(
            text = stringResource(L10nR.string.myJumbo_title_preferences_center),
            style = KompasTheme.typography.h5SansBold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text all the width left after the fixed-size image and the
            // small gap, so a long description wraps instead of pushing the image off. The xxs top
            // padding moves the text down against the top-aligned image.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = KompasTheme.padding.xxs),
                text = stringResource(L10nR.string.myJumbo_description_preferences_center),
                style = KompasTheme.typography.h6Sans
            )
            Image(
                painter = painterResource(R.drawable.doodle_heart),
                contentDescription = "",
                modifier = Modifier.size(dimensionResource(R.dimen.jumbo_dimens_48))
            )
        }
        // The button gets onClicked as it is, so each tap calls it once.
        SecondaryButton(
            text = stringResource(L10nR.string.myJumbo_label_preferences_center_external_link),
            rightIcon = ButtonIcon.Painter(
                painterResource(R.drawable.ic_external_link),
                size = dimensionResource(R.dimen.button_icon_size)
            ),
            onClick = onClicked
        )
    }
}

@Preview(name = "Light mode", showBackground = true)
@Preview(name = "Dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewAlarmItem() {
    // The card is wrapped in KompasTheme so its padding and typography tokens resolve in the
    // preview.
    KompasTheme {
        PreferencesCenterItem(
            onClicked = {}
        )
    }
}
