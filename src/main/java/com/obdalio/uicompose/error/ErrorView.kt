/*
 * Renders a horizontally centred error state from a ScreenErrorModel: a title that is always
 * shown, then a subtitle and a retry button that appear only when the model supplies them. The
 * preview builds a sample model from localized string resources and shows it inside the app theme.
 */
package com.obdalio.uicompose.error

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.core.Text as CoreText
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The button appears whenever buttonTitle is non-null, even if onRetry is null; in that case
 * tapping it does nothing.
 */
@Composable
fun ErrorView(errorModel: ScreenErrorModel, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so full width and medium padding are added on top of it.
    // The subtitle's medium bottom padding gives more space above the button than the title's
    // small padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_m)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // error title
        Text(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.padding_s)),
            text = textResource(errorModel.title),
            textAlign = TextAlign.Center,
            style = KompasTheme.typography.h5SansBold
        )

        // error subtitle
        errorModel.subtitle?.let { subtitle ->
            Text(
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.padding_m)),
                text = textResource(subtitle),
                textAlign = TextAlign.Center,
                style = KompasTheme.typography.h6Sans
            )
        }

        // retry button
        errorModel.buttonTitle?.let { retryButtonTitle ->
            PrimaryButton(
                text = textResource(retryButtonTitle).toString(),
                onClick = {
                    errorModel.onRetry?.invoke()
                }
            )
        }
    }
}

/**
 * No onRetry is passed, so the preview button has no click action.
 */
@Preview
@Composable
fun PreviewErrorView() {
    // The theme wrapper is needed because ErrorView reads its text styles from
    // KompasTheme.typography.
    KompasTheme {
        ErrorView(
            ScreenErrorModel(
                title = CoreText.of(L10nR.string.error_state_main_text),
                subtitle = CoreText.of(L10nR.string.error_state_sub_text),
                buttonTitle = CoreText.of(L10nR.string.error_state_button_text)
            )
        )
    }
}
