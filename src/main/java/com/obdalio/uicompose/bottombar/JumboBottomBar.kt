package com.obdalio.uicompose.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.text.PrefixedJumboText
import com.obdalio.uicompose.theme.KompasTheme

/**
 * A composable function that renders a bottom bar for the Jumbo app. The bottom bar displays an optional prefix, a main text string, and a
 * close button. If the close button is clicked, the provided onCloseClicked callback is invoked.
 *
 * @param modifier Optional Modifier object to customize the layout of the bottom bar.
 * @param prefix An optional prefix shown before the text.
 * @param text The main text string to be displayed in the bottom bar.
 * @param onCloseClicked A callback function that is invoked when the close button is clicked.
 */
@Composable
fun JumboBottomBar(
    modifier: Modifier = Modifier,
    prefix: String? = null,
    text: String,
    onCloseClicked: () -> Unit
) {
    // Background comes before padding in the chain, so the colour fills the whole fixed-height bar
    // while the inner padding only insets the content. SpaceBetween keeps the text at the start
    // and the close icon at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.bottom_bar_height))
            .background(KompasTheme.colors.colorPrimaryLighten90)
            .padding(KompasTheme.padding.m),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The prefix is passed through as given; when it is null the default applies and only the
        // text is shown.
        PrefixedJumboText(
            text = text,
            prefix = prefix
        )

        // Close button
        Icon(
            painter = painterResource(id = R.drawable.core_icon_close),
            contentDescription = "Close tip",
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_m))
                .padding(KompasTheme.padding.xxxs)
                .clickable(onClick = { onCloseClicked() })
        )
    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
private fun JumboBottomBarPreview() {
    // Sets a prefix so the preview shows the prefixed layout. The close callback does nothing
    // here.
    JumboBottomBar(
        prefix = "Tip!",
        text = "This is a tip",
        onCloseClicked = {}
    )
}
