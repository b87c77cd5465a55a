package com.obdalio.order.ui.components.products

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Created once and shared by every caller.
 */
object `ComposableSingletons_ProductsSectionHeaderKt` {
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1923822219,
    false,
    { composer: Composer, changed: Int ->
      // Nothing changed and skipping is allowed: jump to the end of the group
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          // Runs only while tracing; the matching end event is guarded by the same check below.
          traceEventStart(
            -1923822219,
            changed,
            -1,
            "com.obdalio.order.ui.components.products.ComposableSingletons\$ProductsSectionHeaderKt.lambda-1.<anonymous> (ProductsSectionHeader.kt:48)"
          )
        }
        // Fixed arguments; the String callback discards its input, so any event it reports has no
        // effect.
        ProductsSectionHeader(null, false, 30, { _: String -> }, composer, 3504, 1)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  ) as Function2<Composer, Int, Unit>
}
