/*
 * Writes DisplayAdsClickEventInput as one auctionId string field. Braces must come from a wrapper
 * such as obj(), since this adapter writes only the key and value.
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.DisplayAdsClickEventInput

/**
 * Writes DisplayAdsClickEventInput as a GraphQL input object; input objects are never read back.
 */
object DisplayAdsClickEventInput_InputAdapter : Adapter<DisplayAdsClickEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAdsClickEventInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayAdsClickEventInput,
  ) {
    // auctionId is required, so the key is written on every call. There is no Optional check as
    // there is for optional fields elsewhere.
    writer.name("auctionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionId)
  }
}
