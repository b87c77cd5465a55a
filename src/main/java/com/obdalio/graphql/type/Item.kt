/*
 * Describes one line item by its SKU, quantity and auction identifier.
 */
package com.obdalio.graphql.type

data class Item(
  val sku: String,
  val quantity: Int,
  val auctionId: String,
)
