package com.obdalio.graphql.type

/**
 * Parameters for tracking the show ads event.
 */
data class DisplayAdsShowingEventInput(
  /**
   * The Auction ID of the advertisement banner.
   */
  val auctionId: String,
  /**
   * Banner number from top.
   */
  val ranking: Int
)
