package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The loading destination the checkout starts on: a spinner on a white screen until the state
 * machine navigates on.
 */
@Composable
internal fun LoadingScreen() {
    FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
}
