/*
 * Keeps a composable sample that draws ProductsSection with a product count of 30 and an empty
 * category map.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.obdalio.order.ui.models.OrderSurchargeType

object ProductsSectionSamples {
  @Suppress("UNCHECKED_CAST")
  internal var sample: Function2<Composer, Int, Unit> = composableLambdaInstance(
    506267151,
    false,
    @Composable {
      // Both callbacks discard their arguments, so expanding a section or clicking a surcharge has
      // no effect here.
      ProductsSection(
        numberOfProducts = 30,
        categoriesWithProducts = emptyMap(),
        onSectionExpanded = { _: String -> },
        onSurchargeClick = { _: OrderSurchargeType -> },
      )
    }
  ) as Function2<Composer, Int, Unit>
}
