/*
 * Serializes the one variable of DisplayAdsViewableImpressionEventMutation by writing the "input"
 * key and handing the value to DisplayAdsViewableImpressionEventInput_InputAdapter.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.DisplayAdsViewableImpressionEventMutation
import com.obdalio.graphql.type.adapter.DisplayAdsViewableImpressionEventInput_InputAdapter

/**
 * Writes the variables of DisplayAdsViewableImpressionEventMutation; variables are never read back.
 */
object DisplayAdsViewableImpressionEventMutation_VariablesAdapter : Adapter<DisplayAdsViewableImpressionEventMutation> {
  /**
   * Throws at once without consuming the reader, so this object only works in the writing
   * direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAdsViewableImpressionEventMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayAdsViewableImpressionEventMutation,
  ) {
    // The writer must already be inside an object here. obj() wraps the nested input in its own
    // braces, giving "input": {...}.
    writer.name("input")
    DisplayAdsViewableImpressionEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
