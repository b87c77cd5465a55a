package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes an Apollo ObjectType descriptor named Profile, built with no fields.
 */
class Profile {
  companion object {
    val type: ObjectType = ObjectType.Builder("Profile").build()
  }
}
