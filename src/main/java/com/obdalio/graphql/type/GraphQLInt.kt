/*
 * Maps the GraphQL Int scalar to kotlin.Int by class name.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Int", className = "kotlin.Int")
  }
}
