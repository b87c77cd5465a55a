/*
 * Writes the four required fields of DisplayAdsViewableImpressionEventInput in a fixed order:
 * auctionId, ranking, inView and timestamp. The impression mutation's variables adapter uses it
 * through obj(), which provides the braces.
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.DisplayAdsViewableImpressionEventInput

/**
 * Writes DisplayAdsViewableImpressionEventInput as a GraphQL input object; input objects are never read back.
 */
object DisplayAdsViewableImpressionEventInput_InputAdapter : Adapter<DisplayAdsViewableImpressionEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAdsViewableImpressionEventInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayAdsViewableImpressionEventInput,
  ) {
    // Each key is followed straight away by its value. Moving a name() call away from its value
    // write would break the pairing in the JSON output.
    writer.name("auctionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionId)
    writer.name("ranking")
    IntAdapter.toJson(writer, customScalarAdapters, value.ranking)
    // inView is written as a JSON true or false, not as a string.
    writer.name("inView")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.inView)
    // timestamp is written as a plain string exactly as held, with no date formatting applied
    // here.
    writer.name("timestamp")
    StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)
  }
}
