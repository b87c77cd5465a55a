/*
 * Maps the display-ads click mutation's response between JSON and DisplayAdsClickEventMutation
 * models. Data requires a "displayAdsClickEvent" object and hands it through obj() to
 * DisplayAdsClickEvent, which reads one optional "message" string. toJson mirrors this by calling
 * writer.name before each value.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.DisplayAdsClickEventMutation

object DisplayAdsClickEventMutation_ResponseAdapter {
  // Selections: {displayAdsClickEvent:{message:"message"}}
  object Data: Adapter<DisplayAdsClickEventMutation.Data> {
    /**
     * With one name in the list, selectName yields 0 only for "displayAdsClickEvent", and any
     * other result ends the loop.
     */
    val RESPONSE_NAMES = listOf<String>("displayAdsClickEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisplayAdsClickEventMutation.Data {
      var _displayAdsClickEvent: DisplayAdsClickEventMutation.DisplayAdsClickEvent? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _displayAdsClickEvent =
              DisplayAdsClickEvent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the loop ended before index 0 was seen, _displayAdsClickEvent is null and the !! throws
      // NullPointerException, so this event is mandatory.
      return DisplayAdsClickEventMutation.Data(
        displayAdsClickEvent = _displayAdsClickEvent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DisplayAdsClickEventMutation.Data,
    ) {
      writer.name("displayAdsClickEvent")
      DisplayAdsClickEvent.obj().toJson(writer, customScalarAdapters,
          value.displayAdsClickEvent)
    }
  }

  object DisplayAdsClickEvent: Adapter<DisplayAdsClickEventMutation.DisplayAdsClickEvent> {
    val RESPONSE_NAMES = listOf<String>("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisplayAdsClickEventMutation.DisplayAdsClickEvent {
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // message is passed through unchanged, so a reply of {"message":null} and a reply without
      // the key both give message null.
      return DisplayAdsClickEventMutation.DisplayAdsClickEvent(
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DisplayAdsClickEventMutation.DisplayAdsClickEvent,
    ) {
      // The "message" key is always written, and its value is JSON null when message is null, so
      // the output never leaves the key out.
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
