package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes an Apollo ObjectType descriptor named SponsoredProductEventResult, built with no fields.
 */
class SponsoredProductEventResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("SponsoredProductEventResult").build()
  }
}
