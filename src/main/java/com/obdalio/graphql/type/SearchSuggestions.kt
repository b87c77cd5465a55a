package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes an Apollo ObjectType descriptor named SearchSuggestions, built with no fields.
 */
class SearchSuggestions {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchSuggestions").build()
  }
}
