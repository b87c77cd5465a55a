/*
 * Lays out the basket's action area as a full-width column with an optional reservation block on
 * top, then a divider and the main checkout button underneath. The reservation block appears only
 * when the state carries a reservation CTA. Both click handlers are passed straight through to the
 * child components.
 */
package com.obdalio.feature.basket.basket.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.feature.basket.basket.ui.BasketUiState
import com.obdalio.feature.basket.cta.BasketState
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun BasketCtaSection(
    state: BasketUiState,
    basketState: BasketState,
    onReservationButtonClicked: () -> Unit,
    onCheckoutClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When reservationSectionCta is null, both this divider and the reservation block are
        // skipped, so only one divider sits above the main button; the subtitle is passed in as
        // the validation time.
        state.reservationSectionCta?.let { reservationCta ->
            KompasDivider(
                modifier = Modifier.fillMaxWidth()
            )

            BasketReservationSection(
                reservationValidationTime = state.reservationSubtitle,
                reservationTitle = state.reservationTitle,
                basketCta = reservationCta,
                onButtonClicked = onReservationButtonClicked
            )
        }

        KompasDivider()
        // The enabled state, label and primary styling all come from mainCta, while basketState is
        // forwarded separately.
        BasketMainCta(
            isEnabled = state.mainCta.isEnabled,
            text = state.mainCta.text(),
            isPrimaryButton = state.mainCta.isPrimaryCta,
            basketState = basketState,
            onClick = onCheckoutClicked,
            modifier = Modifier
                .padding(KompasTheme.padding.m)
                .fillMaxWidth()
        )
    }
}
