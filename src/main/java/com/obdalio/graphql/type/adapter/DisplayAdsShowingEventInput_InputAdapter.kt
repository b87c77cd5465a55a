/*
 * Writes the two required fields of DisplayAdsShowingEventInput.
 * DisplayAdsShowingEventMutation_VariablesAdapter uses it through obj(), which provides the
 * surrounding braces.
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.DisplayAdsShowingEventInput

/**
 * Writes DisplayAdsShowingEventInput as a GraphQL input object; input objects are never read back.
 */
object DisplayAdsShowingEventInput_InputAdapter : Adapter<DisplayAdsShowingEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAdsShowingEventInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayAdsShowingEventInput,
  ) {
    // auctionId is written first as a string, then ranking.
    writer.name("auctionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionId)
    writer.name("ranking")
    // ranking goes out as a JSON number. For example, auctionId "a1" with ranking 3 becomes
    // "auctionId":"a1","ranking":3.
    IntAdapter.toJson(writer, customScalarAdapters, value.ranking)
  }
}
