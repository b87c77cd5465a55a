/*
 * Keeps a composable sample that draws a collapsed ProductsSectionHeader showing 30 products.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ProductsSectionHeaderSamples {
  @Suppress("UNCHECKED_CAST")
  internal var sample: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1923822219,
    false,
    @Composable {
      // The click handler ignores its String argument, so clicking does nothing.
      ProductsSectionHeader(isExpanded = false, numberOfProducts = 30, onClicked = { _: String -> })
    }
  ) as Function2<Composer, Int, Unit>
}
