package com.obdalio.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Exposes an Apollo InterfaceType descriptor named Payload, unlike the object-type descriptors
 * around it.
 */
class Payload {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Payload").build()
  }
}
