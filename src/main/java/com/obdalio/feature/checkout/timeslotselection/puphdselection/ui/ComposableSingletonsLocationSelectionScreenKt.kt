/*
 * Holds two fixed composable lambdas that render LocationSelectionScreen with an empty section
 * list and no-op callbacks, one without an error and one with a localized error model.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.ui

import androidx.compose.runtime.Composable
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.model.ScreenErrorModel

internal object ComposableSingletonsLocationSelectionScreenKt
{
    // Passes a null error model, true and five no-op handlers.
    internal val screenWithoutError: @Composable () -> Unit = {
        LocationSelectionScreen(
            null,
            true, emptyList(),
            {},
            {},
            {},
            {},
            {})
    }

    // The explicit type lets emptyList infer LocationSelectionSection, and the error model's
    // action and every handler are no-ops.
    internal val screenWithError: @Composable () -> Unit = {
        val sections: List<LocationSelectionSection> = emptyList()
        LocationSelectionScreen(
            ScreenErrorModel(
                Text.of(R.string.pup_hd_selection_error_title),
                Text.of(R.string.add_labels_error_message),
                Text.of(R.string.error_state_button_text),
                {}
            ),
            false, sections,
            {},
            {},
            {},
            {},
            {})
    }
}
