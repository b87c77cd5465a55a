package com.obdalio.order.ui.components.products

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Created once and shared by every caller.
 */
object `ComposableSingletons_ProductCategoryKt` {
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    2043713272,
    false,
    { composer: Composer, changed: Int ->
      // Nothing changed and skipping is allowed: jump to the end of the group
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          // The trace key equals the id given to composableLambdaInstance, so both identify the
          // same lambda.
          traceEventStart(
            2043713272,
            changed,
            -1,
            "com.obdalio.order.ui.components.products.ComposableSingletons\$ProductCategoryKt.lambda-1.<anonymous> (ProductCategory.kt:39)"
          )
        }
        // Fixed sample: a category item with a literal label and a null first argument.
        ProductCategoryItem(null, "Zuivel, eieren, boter", composer, 48, 1)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  ) as Function2<Composer, Int, Unit>
}
