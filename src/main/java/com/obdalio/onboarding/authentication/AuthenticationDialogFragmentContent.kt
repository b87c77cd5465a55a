package com.obdalio.onboarding.authentication

import androidx.compose.runtime.Composable
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Top-level value, so every use shares one lambda instance.
 */
internal val fullScreenProgressBarLambda: @Composable () -> Unit = {
    FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
}

/**
 * The dialog only shows a white full-screen progress bar while authentication runs.
 */
@Composable
internal fun AuthenticationDialogContent() {
    KompasTheme(content = fullScreenProgressBarLambda)
}
