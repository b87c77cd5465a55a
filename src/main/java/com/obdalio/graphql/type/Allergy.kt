/*
 * Registers the GraphQL object type named Allergy for Apollo's schema metadata.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents allergy.
 */
class Allergy {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Allergy").build()
  }
}
