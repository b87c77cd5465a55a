package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes an Apollo ObjectType descriptor named Query, built with no fields.
 */
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
