package com.obdalio.graphql.type

/**
 * Pairs an order identifier with its list of Item line entries.
 */
data class SponsoredProductAmendOrderEventInput(
  val orderId: String,
  val items: List<Item>,
)
