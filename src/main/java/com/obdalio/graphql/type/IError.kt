/*
 * Describes the IError GraphQL interface type, which the Error object type implements.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Details about an error.
 */
class IError {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "IError").build()
  }
}
