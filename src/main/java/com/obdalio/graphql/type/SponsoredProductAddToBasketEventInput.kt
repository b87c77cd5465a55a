/*
 * Reports a sponsored-product basket addition; basketId defaults to Absent, which differs from an
 * explicit null.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.Optional

data class SponsoredProductAddToBasketEventInput(
  val sku: String,
  val auctionId: String,
  val quantity: Int,
  val basketId: Optional<String> = Optional.Absent,
)
