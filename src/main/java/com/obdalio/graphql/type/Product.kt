package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes an Apollo ObjectType descriptor named Product, built with no fields.
 */
class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder("Product").build()
  }
}
