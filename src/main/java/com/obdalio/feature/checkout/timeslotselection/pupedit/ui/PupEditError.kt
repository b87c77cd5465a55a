/*
 * Renders an error view that fills the space and is centered. Its title, subtitle and button label
 * come from localized strings, and the caller's retry callback goes to the button. A preview wraps
 * it in the app theme with a retry lambda that does nothing.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PupEditError(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    Column(modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
        // onRetry is passed through unchanged inside the error model, so pressing the button runs
        // the caller's lambda.
        ErrorView(
                errorModel = ScreenErrorModel(
                        title = Text.of(R.string.error_state_main_text),
                        subtitle = Text.of(R.string.error_state_sub_text),
                        buttonTitle = Text.of(R.string.error_state_button_text),
                        onRetry = onRetry
                )
        )
    }
}

/**
 * KompasTheme provides the theme values for preview rendering, and the empty trailing lambda
 * satisfies onRetry.
 */
@Preview
@Composable
private fun PreviewPupEditError() {
    KompasTheme {
        PupEditError { }
    }
}
