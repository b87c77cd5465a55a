/*
 * Stores a green check image as a composable lambda, sized by the jumbo_dimens_20 dimension
 * resource.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R

object ComposableSingletonsSnackbarsKt {
    /**
     * The positional null is the content description, so the image is decorative; it uses the same
     * dimension as the onboarding close icon.
     */
    internal val checkIcon: @Composable () -> Unit = {
        Image(
            painterResource(id = R.drawable.ic_check_green),
            null,
            Modifier.size(dimensionResource(id = R.dimen.jumbo_dimens_20)),
        )
    }
}
