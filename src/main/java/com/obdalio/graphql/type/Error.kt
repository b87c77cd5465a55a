/*
 * Describes the Error object type, which implements IError. EmptyBasketResult lists it as a union
 * member.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Details about an error.
 */
class Error {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Error")
        .interfaces(listOf(IError.type)).build()
  }
}
