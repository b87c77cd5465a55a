/*
 * Describes the DeleteUserPayload GraphQL object type and declares that it implements the Payload
 * interface type.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents delete User Result.
 */
class DeleteUserPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeleteUserPayload")
        .interfaces(listOf(Payload.type)).build()
  }
}
