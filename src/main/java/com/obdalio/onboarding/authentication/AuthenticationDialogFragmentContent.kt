package com.obdalio.onboarding.authentication

import androidx.compose.runtime.Composable
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Top-level value, so every use shares one lambda instance.
 */
internal val fullScreenProgressBarLambda: @Composable () -> Unit = {
    FullScreenProgressBar(color = KompasTheme.colors.colorWhite)
}
