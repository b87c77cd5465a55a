/*
 * Provides the DigitalStamps GraphQL object type descriptor as a companion property.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DigitalStamps {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DigitalStamps").build()
  }
}
