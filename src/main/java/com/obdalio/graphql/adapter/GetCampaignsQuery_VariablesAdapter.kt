/*
 * Writes the GetCampaignsQuery variables as JSON fields, one for each of active, campaignType and
 * storeId. A variable that is Optional.Absent is left out entirely, while Present(null) is written
 * as an explicit JSON null. Reading variables back is not supported, so fromJson only throws.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obdalio.graphql.GetCampaignsQuery

/**
 * The GetCampaignsQuery-specific writer that serializes variables
 */
public object GetCampaignsQuery_VariablesAdapter : Adapter<GetCampaignsQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetCampaignsQuery {
    // This always throws, because the adapter is only used to write variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCampaignsQuery,
  ) {
    // Skipping Absent values here is what separates "not sent" from "sent as null". For example,
    // Optional.Present(null) still writes `"active": null`.
    if (value.active is Optional.Present) {
      writer.name("active")
      // present() unwraps the Optional.Present and hands its possibly null content to
      // NullableBooleanAdapter.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.active)
    }

    if (value.campaignType is Optional.Present) {
      writer.name("campaignType")
      // campaignType and storeId follow the same rule, with the nullable string adapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campaignType)
    }

    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
  }
}
