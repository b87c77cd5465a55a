/*
 * Parcelable pair linking an unavailable order product with its replacement product.
 */
package com.obdalio.services.order.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderSubstituteProduct(
  val unavailableProduct: OrderProduct,
  val replacementProduct: OrderProduct
) : Parcelable
