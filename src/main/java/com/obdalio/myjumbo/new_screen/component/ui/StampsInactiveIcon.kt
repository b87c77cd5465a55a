/*
 * Draws the inactive-stamps drawable as a circular image sized by the shared progress_bar_size
 * dimension, and it is a BoxScope extension, so it can only be called inside a Box's content.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R

@Composable
internal fun BoxScope.StampsInactiveIcon() {
    // With a null contentDescription, accessibility services treat the image as decorative.
    Image(
        painter = painterResource(R.drawable.stamps_inactive),
        modifier = Modifier.size(dimensionResource(id = R.dimen.progress_bar_size)).clip(CircleShape),
        contentDescription = null
    )
}
