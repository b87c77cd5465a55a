/*
 * Maps the GraphQL Float scalar to kotlin.Float by class name.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Float", className = "kotlin.Float")
  }
}
