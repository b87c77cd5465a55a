/*
 * Converts the display-ads showing mutation's response between JSON and
 * DisplayAdsShowingEventMutation models. Data reads the required "displayAdsShowingEvent" object
 * through DisplayAdsShowingEvent wrapped in obj(). That adapter collects a single nullable
 * "message" string, and toJson writes the same keys with the same nesting.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.DisplayAdsShowingEventMutation

object DisplayAdsShowingEventMutation_ResponseAdapter {
  // Selections: {displayAdsShowingEvent:{message:"message"}}
  object Data: Adapter<DisplayAdsShowingEventMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("displayAdsShowingEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisplayAdsShowingEventMutation.Data {
      // The variable starts as null, so a null value after the loop means the key was never
      // matched.
      var _displayAdsShowingEvent: DisplayAdsShowingEventMutation.DisplayAdsShowingEvent? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _displayAdsShowingEvent =
              DisplayAdsShowingEvent.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a missing displayAdsShowingEvent throw NullPointerException, so parsing fails
      // rather than producing a Data.
      return DisplayAdsShowingEventMutation.Data(
        displayAdsShowingEvent = _displayAdsShowingEvent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DisplayAdsShowingEventMutation.Data,
    ) {
      writer.name("displayAdsShowingEvent")
      // obj() wraps the nested event in its own JSON object. Once the caller has opened the outer
      // object, this gives output such as "displayAdsShowingEvent":{"message":"ok"}.
      DisplayAdsShowingEvent.obj().toJson(writer, customScalarAdapters,
          value.displayAdsShowingEvent)
    }
  }

  object DisplayAdsShowingEvent: Adapter<DisplayAdsShowingEventMutation.DisplayAdsShowingEvent> {
    val RESPONSE_NAMES = listOf<String>("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisplayAdsShowingEventMutation.DisplayAdsShowingEvent {
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent message both leave _message null.
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DisplayAdsShowingEventMutation.DisplayAdsShowingEvent(
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DisplayAdsShowingEventMutation.DisplayAdsShowingEvent,
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
