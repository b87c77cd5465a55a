package com.obdalio.graphql.type

/**
 * Parameters for tracking the viewable impression event.
 */
data class DisplayAdsViewableImpressionEventInput(
  /**
   * The Auction ID of the advertisement banner.
   */
  val auctionId: String,
  /**
   * Banner number from top.
   */
  val ranking: Int,
  /**
   * Whether the banner is in the view.
   */
  val inView: Boolean,
  val timestamp: String
)
