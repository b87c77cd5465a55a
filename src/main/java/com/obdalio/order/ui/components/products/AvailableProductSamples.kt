/*
 * Holds one composable lambda that draws nothing. When its inputs are unchanged and skipping is
 * allowed, it skips its group; otherwise it opens and closes a trace event, only while tracing
 * runs, around an empty body.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object AvailableProductSamples {
  /**
   * The cast from the lambda instance to a two-argument function is unchecked, so the warning is
   * suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  internal var emptyContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
    247627299,
    false,
    { composer: Composer, changed: Int ->
      // Nothing changed and skipping is allowed: jump to the end of the group
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // This start check pairs with the end check below; with nothing between them, a trace
        // records only an empty event.
        if (isTraceInProgress()) {
          traceEventStart(
            247627299,
            changed,
            -1,
            "com.obdalio.order.ui.components.products.ComposableSingletons\$AvailableProductKt.lambda-1.<anonymous> (AvailableProduct.kt:93)"
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  ) as Function2<Composer, Int, Unit>
}
