/*
 * Writes one Item as three required fields. SponsoredProductAmendOrderEventInput_InputAdapter puts
 * each Item in its own braces with obj() and collects them into an array with list().
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.Item

/**
 * Writes Item as a GraphQL input object; input objects are never read back.
 */
object Item_InputAdapter : Adapter<Item> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Item,
  ) {
    // The order is sku, quantity, then auctionId. quantity goes out as a JSON number, and the
    // other two as strings.
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("auctionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionId)
  }
}
