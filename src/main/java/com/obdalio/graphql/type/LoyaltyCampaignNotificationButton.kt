/*
 * Exposes an Apollo ObjectType descriptor named LoyaltyCampaignNotificationButton, built with no
 * fields set.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LoyaltyCampaignNotificationButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("LoyaltyCampaignNotificationButton").build()
  }
}
