/*
 * Renders a full-screen Belgium warning: a flag, title, info text and read-more button, above a
 * checkbox and a close button. The checkbox state is hoisted, so the caller owns isWarningChecked
 * and gets each toggle through onWarningChanged, and the screen keeps no state of its own.
 * BelgiumWarningScreen builds a Scaffold with a close-icon top bar, then stacks
 * BelgiumWarningContent and BelgiumWarningActionContent in one Column. The top-bar icon and the
 * bottom primary button both call the same onCloseClicked. A preview wraps the screen in
 * KompasTheme with no-op callbacks.
 */
package com.obdalio.belgium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.checkboxes.LabelledCheckbox
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBar

/**
 * The caller's modifier goes on the Scaffold and is also the base of the top bar's modifier, so a
 * padding passed in is applied to both.
 */
@Composable
fun BelgiumWarningScreen(
    isWarningChecked: Boolean,
    onWarningChanged: (Boolean) -> Unit,
    onCloseClicked: () -> Unit,
    onReadMoreClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold passes innerPadding into content for the top bar's height; the Column applies
    // it so the body does not sit under the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            JumboTopAppBar(
                title = {},
                modifier = modifier
                    .padding(horizontal = KompasTheme.padding.m)
                    .fillMaxWidth(),
                navigationIcon = {
                    IconClose(
                        onClick = { onCloseClicked() },
                        modifier = Modifier.size(KompasTheme.padding.m)
                    )
                },
                backgroundColor = KompasTheme.colors.colorWhite,
                elevation = 0.dp
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1F) gives this block all height left after the action block is measured,
                // which pins the checkbox and close button to the bottom while this content
                // centers itself in the rest.
                BelgiumWarningContent(
                    modifier = Modifier
                        .padding(horizontal = KompasTheme.padding.l)
                        .weight(1F),
                    onReadMoreClicked = onReadMoreClicked
                )
                // No weight here, so this block takes only its natural height below the weighted
                // content.
                BelgiumWarningActionContent(
                    isWarningChecked = isWarningChecked,
                    onWarningChanged = onWarningChanged,
                    onCloseClicked = onCloseClicked
                )
            }
        }
    )
}

@Composable
private fun BelgiumWarningContent(
    onReadMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts padding.m between children and centers the whole group vertically within the
    // weighted height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = KompasTheme.padding.m,
            alignment = Alignment.CenterVertically,
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The flag's contentDescription reuses the title string, so accessibility services read
        // the title for the image.
        Image(
            painter = painterResource(id = ResourcesR.drawable.flag_be),
            contentDescription = stringResource(id = L10nR.string.warning_belgium_title)
        )
        Text(
            text = textResource(id = L10nR.string.warning_belgium_title),
            style = KompasTheme.typography.h3Sans
        )
        Text(
            text = stringResource(id = L10nR.string.warning_belgium_info),
            style = KompasTheme.typography.h6Sans
        )
        // The read-more button fills the width, shows an external-link icon sized by the
        // button_icon_size dimension, and passes its click straight to onReadMoreClicked.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = L10nR.string.warning_belgium_button_more_info),
            rightIcon = ButtonIcon.Painter(
                painterResource(id = ResourcesR.drawable.ic_external_link),
                dimensionResource(id = ResourcesR.dimen.button_icon_size)
            ),
            onClick = onReadMoreClicked,
        )
    }
}

@Composable
private fun BelgiumWarningActionContent(
    isWarningChecked: Boolean,
    onWarningChanged: (Boolean) -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Bottom padding of padding.m keeps the close button off the lower screen edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = KompasTheme.padding.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The checkbox is fully controlled: a tap only reports the new value through
        // onWarningChanged, and the box changes only when the caller passes back an updated
        // isWarningChecked.
        LabelledCheckbox(
            checked = isWarningChecked,
            onCheckedChange = onWarningChanged,
            label = textResource(id = L10nR.string.warning_belgium_checkbox),
            labelStyle = KompasTheme.typography.smallParagraphSans,
            labelColor = KompasTheme.colors.colorBlack,
            rowModifier = Modifier.padding(horizontal = KompasTheme.padding.s)
        )
        // Closing does not depend on the checkbox, so the caller decides what to do with
        // isWarningChecked when onCloseClicked runs.
        PrimaryButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m),
            text = stringResource(id = L10nR.string.warning_belgium_button_close)
        )
    }
}

/**
 * Renders the screen unchecked inside KompasTheme, which supplies the padding, colors and
 * typography the screen reads.
 */
@Composable
private fun BelgiumWarningScreenPreview() {
    KompasTheme {
        BelgiumWarningScreen(
            isWarningChecked = false,
            onWarningChanged = {},
            onCloseClicked = {},
            onReadMoreClicked = {}
        )
    }
}
