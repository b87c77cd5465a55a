/*
 * Holds the CampaignData GraphQL object type descriptor, which declares no interfaces.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CampaignData {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CampaignData").build()
  }
}
