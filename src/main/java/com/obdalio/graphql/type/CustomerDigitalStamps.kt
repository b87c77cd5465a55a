/*
 * Exposes the CustomerDigitalStamps GraphQL object type descriptor through a companion property.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomerDigitalStamps {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CustomerDigitalStamps").build()
  }
}
