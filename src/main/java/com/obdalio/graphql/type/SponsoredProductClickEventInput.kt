package com.obdalio.graphql.type

/**
 * Identifies a clicked sponsored product by its SKU and auction identifier.
 */
data class SponsoredProductClickEventInput(
  val sku: String,
  val auctionId: String,
)
