/*
 * Exposes an Apollo ObjectType descriptor named LoyaltyCampaignNotification, built with no fields.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LoyaltyCampaignNotification {
  companion object {
    val type: ObjectType = ObjectType.Builder("LoyaltyCampaignNotification").build()
  }
}
