/*
 * Supplies a screen error model with fixed localized title, subtitle and button texts, forwarding
 * the caller's retry action unchanged.
 */
package com.obdalio.feature.checkout.timeslotselection.prereservedslot

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.model.ScreenErrorModel

class PreReservedScreenError(onRetry: () -> Unit) : ScreenErrorModel(
    Text.of(R.string.pre_selected_slots_error_title),
    Text.of(R.string.error_state_sub_text),
    Text.of(R.string.error_state_button_text),
    onRetry
)
