package com.obdalio.graphql.type

/**
 * Parameters for tracking the click event.
 */
data class DisplayAdsClickEventInput(
  /**
   * The Auction ID of the advertisement banner.
   */
  val auctionId: String
)
