/*
 * Builds a white, flat top app bar with a logo image as its title, a close icon as its action and,
 * when a back callback is given, a back icon. The public composable passes its callbacks into the
 * navigation, action and title slots of JumboTopAppBar. The preview wraps it in KompasTheme and
 * renders it in light and night modes.
 */
package com.obdalio.uicompose.topappbar

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.icons.IconBack
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboTopAppBarWithLogo(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onBackClicked: (() -> Unit)? = null,
) {
    // Padding is applied before fillMaxWidth: theme size s at the start and m at the end.
    JumboTopAppBar(
        modifier = modifier
            .padding(start = KompasTheme.padding.s, end = KompasTheme.padding.m)
            .fillMaxWidth(),
        navigationIcon = {
            onBackClicked?.let {
                // Without onBackClicked, the navigation slot composes nothing.
                IconBack(onClicked = onBackClicked)
            }
        },
        actionIcon = {
            IconClose(
                onClick = onCloseClicked,
                modifier = Modifier.size(dimensionResource(id = R.dimen.padding_m))
            )
        },
        title = {
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentScale = ContentScale.FillBounds,
                contentDescription = null
            )
        },
        backgroundColor = KompasTheme.colors.colorWhite,
        elevation = 0.dp
    )
}

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
private fun PreviewJumboTopAppBarWithLogo() {
    // KompasTheme supplies the padding and colors that the bar reads.
    KompasTheme {
        JumboTopAppBarWithLogo(
            onBackClicked = {},
            onCloseClicked = {},
        )
    }
}
