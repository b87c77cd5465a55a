/*
 * Maps the built-in GraphQL Boolean scalar to the Kotlin Boolean class.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Boolean", className = "kotlin.Boolean")
  }
}
