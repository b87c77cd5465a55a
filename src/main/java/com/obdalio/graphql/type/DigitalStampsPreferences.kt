package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents all preferences of a customer for digital stamps.
 */
class DigitalStampsPreferences {
  /**
   * Type descriptor for DigitalStampsPreferences; the name must match the schema type name.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DigitalStampsPreferences").build()
  }
}
