/*
 * Describes a GraphQL query that fetches search suggestion keywords for an optional input object.
 * The input defaults to Optional.Absent, which Apollo uses to leave a variable out entirely,
 * unlike Optional.Present(null), which sends an explicit null. The variables adapter writes the
 * input and the response adapter parses the reply into Data, SearchSuggestions and a list of
 * Keyword entries.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.SearchSuggestionsQuery_ResponseAdapter
import com.obdalio.graphql.adapter.SearchSuggestionsQuery_VariablesAdapter
import com.obdalio.graphql.selections.SearchSuggestionsQuerySelections
import com.obdalio.graphql.type.SearchSuggestionsInput

/**
 * The document declares input without !, so a query built with no argument is still valid for the
 * server.
 */
data class SearchSuggestionsQuery(
  val input: Optional<SearchSuggestionsInput> = Optional.Absent,
) : Query<SearchSuggestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Suppress("RedundantVisibilityModifier")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchSuggestionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.obdalio.graphql.type.Query.type).selections(SearchSuggestionsQuerySelections.__root).build()

  data class Data(
    val searchSuggestions: SearchSuggestions?,
  ) : Query.Data

  /**
   * Both the list and its items are nullable, so callers must handle a null list and skip null
   * entries.
   */
  data class SearchSuggestions(
    val keywords: List<Keyword?>?,
  )

  /**
   * Any present Keyword has non-null displayText and query, so the parse fails rather than yield a
   * partial keyword.
   */
  data class Keyword(
    val displayText: String,
    val query: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "c5b156f73e1b722c5de3586347485255ef17cb6b291bf45bca0d1b6024b611af"

    const val OPERATION_NAME: String = "SearchSuggestions"

    val OPERATION_DOCUMENT: String
      get() = "query SearchSuggestions(${'$'}input: SearchSuggestionsInput) { searchSuggestions(input: ${'$'}input) { keywords { displayText query } } }"
  }
}
