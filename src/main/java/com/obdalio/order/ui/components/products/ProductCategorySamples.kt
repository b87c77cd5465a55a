/*
 * Keeps a composable sample that draws one ProductCategoryItem with a fixed label.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ProductCategorySamples {
  /**
   * The suppression covers the unchecked cast of the lambda instance.
   */
  @Suppress("UNCHECKED_CAST")
  internal var sample: Function2<Composer, Int, Unit> = composableLambdaInstance(
    2043713272,
    false,
    @Composable {
      // Fixed sample: a category item with a literal label.
      ProductCategoryItem(category = "Zuivel, eieren, boter")
    }
  ) as Function2<Composer, Int, Unit>
}
