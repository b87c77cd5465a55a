/*
 * Declares the Campaign GraphQL object type for Apollo's generated operation metadata.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a Campaign.
 */
class Campaign {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Campaign").build()
  }
}
