package com.obdalio.order.ui.components.products

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.obdalio.order.ui.models.OrderSurchargeType

/**
 * Created once and shared by every caller.
 */
object `ComposableSingletons_ProductsSectionKt` {
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    506267151,
    false,
    { composer: Composer, changed: Int ->
      // Nothing changed and skipping is allowed: jump to the end of the group
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(
            506267151,
            changed,
            -1,
            "com.obdalio.order.ui.components.products.ComposableSingletons\$ProductsSectionKt.lambda-1.<anonymous> (ProductsSection.kt:46)"
          )
        }
        // An empty map gives the section nothing to list; both callbacks discard their argument,
        // so events it reports change nothing.
        ProductsSection(
          30,
          emptyMap(),
          { _: String -> },
          { _: OrderSurchargeType -> },
          null,
          composer,
          3510,
          16
        )
        // A skipped group emits no trace events, so start and end stay paired within this branch.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  ) as Function2<Composer, Int, Unit>
}
