/*
 * Serializes the optional input variable of SearchSuggestionsQuery.
 * SearchSuggestionsInput_InputAdapter writes the nested fields, and the key is left out when no
 * input was given.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.SearchSuggestionsQuery
import com.obdalio.graphql.type.adapter.SearchSuggestionsInput_InputAdapter

/**
 * Writes the variables of SearchSuggestionsQuery; variables are never read back.
 */
object SearchSuggestionsQuery_VariablesAdapter : Adapter<SearchSuggestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchSuggestionsQuery,
  ) {
    // present() only unwraps Optional.Present, so an Absent value must be filtered out here.
    // Absent writes no "input" key at all.
    if (value.input is Optional.Present) {
      writer.name("input")
      // Unlike EmptyBasketMutation there is no nullable() here, so a present value is written as a
      // full object inside obj()'s braces.
      SearchSuggestionsInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.input)
    }
  }
}
