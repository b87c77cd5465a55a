/*
 * Writes SponsoredProductClickEventInput as two required string fields, sku and auctionId. It
 * writes no braces of its own, so the writer must be inside an object.
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.SponsoredProductClickEventInput

/**
 * Writes SponsoredProductClickEventInput as a GraphQL input object; input objects are never read back.
 */
object SponsoredProductClickEventInput_InputAdapter : Adapter<SponsoredProductClickEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductClickEventInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsoredProductClickEventInput,
  ) {
    // Both keys are written on every call. The value order matches the name order; each name()
    // call must be followed by exactly one value.
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("auctionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionId)
  }
}
