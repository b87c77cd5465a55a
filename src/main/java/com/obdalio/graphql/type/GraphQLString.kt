/*
 * Maps the GraphQL String scalar to the kotlin.String class by name.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "String", className = "kotlin.String")
  }
}
