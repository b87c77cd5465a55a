/*
 * Defines two composable lambdas: one draws the green check drawable with no content description,
 * and the other renders JumboSnackbar with a fixed in-place SnackbarData, reusing that check
 * lambda as its icon.
 */
package com.obdalio.uicompose.snackbar

import androidx.compose.foundation.Image
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R

/**
 * Composable lambdas used with the [JumboSnackbar] composable: a green check icon and a sample snackbar.
 */
internal val jumboSnackBarCheckIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_check_green),
        contentDescription = null
    )
}

internal val jumboSnackBarSample: @Composable () -> Unit = {
    JumboSnackbar(
        snackbarData = object : SnackbarData {
            // Dismissal is a no-op, so no host or state is told when this data is dismissed.
            override fun dismiss() {
            }

            // A non-null label is supplied, but performAction below is empty, so triggering the
            // action has no effect.
            override val actionLabel: String?
                get() = "Action"
            override val duration: SnackbarDuration
                get() = SnackbarDuration.Short

            override fun performAction() {
            }
            override val message: String
                get() = "Snackbar message"
        },
        icon = jumboSnackBarCheckIcon
    )
}
