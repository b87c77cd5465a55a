/*
 * Exposes an Apollo ObjectType descriptor named Mutation, built with no fields.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
