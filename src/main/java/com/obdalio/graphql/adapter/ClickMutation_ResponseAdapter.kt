/*
 * Converts the click mutation's response between JSON and ClickMutation models. Data expects a
 * "sponsoredProductClickEvent" object, which SponsoredProductClickEvent reads through obj() into a
 * single nullable message string. toJson writes the same two levels back out.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.ClickMutation

object ClickMutation_ResponseAdapter {
  // Selections: {sponsoredProductClickEvent:{message:"message"}}
  object Data: Adapter<ClickMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("sponsoredProductClickEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClickMutation.Data {
      var _sponsoredProductClickEvent: ClickMutation.SponsoredProductClickEvent? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper is applied here, so this field is read as a JSON object, unlike
          // the product field in the allergies adapter.
          0 -> _sponsoredProductClickEvent =
              SponsoredProductClickEvent.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The event object is required. If the key is absent, _sponsoredProductClickEvent is still
      // null here and the !! throws, so the response fails to parse instead of giving a Data.
      return ClickMutation.Data(
        sponsoredProductClickEvent = _sponsoredProductClickEvent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClickMutation.Data,
    ) {
      writer.name("sponsoredProductClickEvent")
      SponsoredProductClickEvent.obj().toJson(writer, customScalarAdapters,
          value.sponsoredProductClickEvent)
    }
  }

  object SponsoredProductClickEvent: Adapter<ClickMutation.SponsoredProductClickEvent> {
    val RESPONSE_NAMES = listOf<String>("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClickMutation.SponsoredProductClickEvent {
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or JSON-null "message" leaves _message null, which the model accepts. For
          // example, {"message":"ok"} gives message "ok" and {} gives null.
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClickMutation.SponsoredProductClickEvent(
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClickMutation.SponsoredProductClickEvent,
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
