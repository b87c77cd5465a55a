/*
 * Holds the basket's main call to action, plus an optional reservation CTA with nullable title and
 * subtitle texts.
 */
package com.obdalio.feature.basket.basket.ui

import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketCta

data class BasketUiState(
    val mainCta: BasketCta,
    val reservationSectionCta: BasketCta?,
    val reservationTitle: Text? = null,
    val reservationSubtitle: Text? = null
)
