/*
 * Writes SponsoredProductAmendOrderEventInput as an orderId string followed by an items array.
 * Item_InputAdapter writes each element, list() adds the brackets and obj() adds one pair of
 * braces per item.
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.type.SponsoredProductAmendOrderEventInput

/**
 * Writes SponsoredProductAmendOrderEventInput as a GraphQL input object; input objects are never read back.
 */
object SponsoredProductAmendOrderEventInput_InputAdapter : Adapter<SponsoredProductAmendOrderEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductAmendOrderEventInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsoredProductAmendOrderEventInput,
  ) {
    // orderId is required and written as a string before items.
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("items")
    // Each Item becomes {"sku":...,"quantity":...,"auctionId":...} inside the array, in list
    // order. An empty items list is written as [].
    Item_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
  }
}
