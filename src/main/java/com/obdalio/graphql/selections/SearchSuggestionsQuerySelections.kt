/*
 * Lays out the fields of one search-suggestions query: the input variable is passed as the input
 * argument, and each suggested keyword comes back with display text and a query string. The
 * keyword list is declared before the lists that embed it, since object properties initialize in
 * order.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.GraphQLString
import com.obdalio.graphql.type.SearchSuggestions
import com.obdalio.graphql.type.SearchSuggestionsKeyword

object SearchSuggestionsQuerySelections {
  /**
   * Both strings are notNull for each keyword, while the keyword list itself and its items may be
   * null.
   */
  private val __keywords: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "query",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __searchSuggestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "keywords",
      type = SearchSuggestionsKeyword.type.list()
    ).selections(__keywords).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchSuggestions",
      type = SearchSuggestions.type
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__searchSuggestions).build()
  )
}
