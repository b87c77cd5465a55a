/*
 * Serializes a search-suggestions input object to JSON and supports writing only. searchTerms is
 * always written. Each of the three optional fields is written only when it is present, so an
 * absent field is left out of the object entirely.
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obdalio.graphql.type.SearchSuggestionsInput

object SearchSuggestionsInput_InputAdapter : Adapter<SearchSuggestionsInput> {
  /**
   * Parsing always throws, so this adapter can only be used to write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchSuggestionsInput
  ) {
      writer.name("searchTerms")
      StringAdapter.toJson(writer, customScalarAdapters, value.searchTerms)
      // Checking for Present before writing the name means an absent field leaves no key without a
      // value behind it. present() unwraps the Optional before the string is written.
      if(value.bloomreachCookieId is Optional.Present) {
        writer.name("bloomreachCookieId")
        StringAdapter.present().toJson(writer, customScalarAdapters,
                value.bloomreachCookieId)
      }
      if(value.previousUrl is Optional.Present) {
        writer.name("previousUrl")
        StringAdapter.present().toJson(writer, customScalarAdapters, value.previousUrl)
      }
      if(value.currentUrl is Optional.Present) {
        writer.name("currentUrl")
        StringAdapter.present().toJson(writer, customScalarAdapters, value.currentUrl)
      }
  }
}
