package com.obdalio.feature.checkout.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Shared composable lambdas used by the checkout screens.
 */
object ComposableSingletonLambdas {

    object CheckoutActivityKt {
        // Full-screen white progress bar shown as a navigation destination.
        internal val fullScreenProgressBar: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            {
                FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
            }
    }

    object OrderTimeSlotWarningDialogKt {
        /**
         * The dismiss callback does nothing, so dismiss requests from this dialog have no effect.
         */
        internal val orderTimeSlotWarningDialog: @Composable () -> Unit =
            { OrderTimeSlotWarningDialog(onDismissDialog = {}) }
    }

    object RemindMeKt {
        /**
         * Hosts the remind-me layout as a navigation destination. The back stack entry is ignored.
         */
        internal val remindMeFullScreenDialog: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            {
                RemindMeFullScreenDialog()
            }
    }
}
