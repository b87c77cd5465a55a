/*
 * Draws a full-width, padded top bar with a logo image and a close icon, and reports taps on the
 * icon through the caller's onCloseClicked callback. The preview wraps the bar in KompasTheme.
 */
package com.obdalio.feature.checkout.aftersales.thankyou.ui

import androidx.compose.foundation.Image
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
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.feature.checkout.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ThankYouTopBar(modifier: Modifier = Modifier, onCloseClicked: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_m)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the logo all width left over after the fixed-size icon, which pushes
        // the icon to the far end of the row. The logo's height uses the same dimension as the
        // icon's size.
        Image(
            painterResource(id = R.drawable.ic_jumbo_logo),
            contentDescription = "",
            modifier = Modifier
                .height(dimensionResource(R.dimen.padding_m))
                .weight(1f)
        )
        // Only the icon is clickable, so taps on the logo or the padding never fire
        // onCloseClicked.
        Icon(
            painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier
                .size(dimensionResource(R.dimen.padding_m))
                .clickable { onCloseClicked() },
            tint = KompasTheme.colors.colorBlack
        )
    }
}

@Preview
@Composable
fun PreviewThankYouTopBar() {
    KompasTheme {
        // The trailing lambda supplies a no-op onCloseClicked.
        ThankYouTopBar {}
    }
}
