/*
 * Surcharge kinds; SUP travels in JSON as SINGLE_USE_PLASTIC.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.Json

enum class ProductSurchargeType {
  @Json(name = "SINGLE_USE_PLASTIC")
  SUP,
  OTHER
}
