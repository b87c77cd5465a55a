/*
 * Stores a grey clear image as a composable lambda with no content description and no size
 * modifier, so it draws at the drawable's intrinsic size.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R

object ComposableSingletonsTopBarKt {
    internal val clearIcon: @Composable () -> Unit = { Image(painterResource(id = R.drawable.ic_clear_grey), null) }
}
