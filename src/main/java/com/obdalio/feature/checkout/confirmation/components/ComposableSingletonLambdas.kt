package com.obdalio.feature.checkout.confirmation.components

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.resources.textResource

/**
 * This file helps to preCompile lambda expressions used in jetpack compose
 * It saves overhead from the composer to always check the difference between the current composition with a new one (recompositions)
 */
@SuppressLint("UnknownNullness")
internal object ComposableSingletonLambdas {

  @Suppress("ktlint")
  object PlaceOrderCtaKt {
    /**
     * Enabled CTA with a cutoff reminder built from a fixed example date. placeOrderCtaWithoutCutOff
     * covers the same state with no cutoff.
     */
    internal val placeOrderCtaWithCutOff: @Composable () -> Unit = {
      PlaceOrderCta(
        isEnabled = true,
        isLoading = false,
        cutOffDateTime = textResource(R.string.place_order_cutoff_reminder, false, args = arrayOf("1 januari 20:00")),
        onPlaceOrder = {},
      )
    }

    internal val placeOrderCtaWithoutCutOff: @Composable () -> Unit = {
      PlaceOrderCta(
        isEnabled = true,
        isLoading = false,
        cutOffDateTime = null,
        onPlaceOrder = {},
      )
    }
  }

  @Suppress("ktlint")
  object ServiceCodeCtaKt {
    /**
     * Held as a val so the same lambda instance is reused.
     */
    internal val serviceCodeCta: @Composable () -> Unit = {
      ServiceCodeCta(onAddServiceCodeClicked = {})
    }
  }
}
