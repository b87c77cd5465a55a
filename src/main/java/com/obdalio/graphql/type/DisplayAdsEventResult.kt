package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The result of the request.
 */
class DisplayAdsEventResult {
  /**
   * Type descriptor for DisplayAdsEventResult; the name must match the schema exactly.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DisplayAdsEventResult").build()
  }
}
