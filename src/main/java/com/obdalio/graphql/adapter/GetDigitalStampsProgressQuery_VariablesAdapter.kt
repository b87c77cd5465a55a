/*
 * Serializes the two required variables of GetDigitalStampsProgressQuery as string values. Both
 * keys are written on every call, and no braces are opened here.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.GetDigitalStampsProgressQuery

/**
 * Writes the variables of GetDigitalStampsProgressQuery; variables are never read back.
 */
object GetDigitalStampsProgressQuery_VariablesAdapter : Adapter<GetDigitalStampsProgressQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetDigitalStampsProgressQuery,
  ) {
    // campaignId comes first and customerId second. Each is written as a JSON string by
    // StringAdapter, with no check of its content.
    writer.name("campaignId")
    StringAdapter.toJson(writer, customScalarAdapters, value.campaignId)
    writer.name("customerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
  }
}
