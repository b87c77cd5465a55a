/*
 * Fills the available space and centers the shared screen error view within it. The title,
 * subtitle and button texts are fixed localized strings; only the retry action and the outer
 * modifier come from the caller.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.error.ErrorView as ScreenErrorView
import com.obdalio.uicompose.model.ScreenErrorModel

@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the Box's TopStart alignment for this child; the caller's
        // modifier sizes the Box, not this inner view.
        ScreenErrorView(
            ScreenErrorModel(
                title = Text.of(R.string.error_state_main_text),
                subtitle = Text.of(R.string.error_state_sub_text),
                buttonTitle = Text.of(R.string.error_state_button_text),
                onRetry = onRetry,
            ),
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}
