/*
 * Converts the viewable-impression mutation's JSON response to and from its Kotlin data classes.
 * Data reads the single top-level field and passes that nested object to the
 * DisplayAdsViewableImpressionEvent adapter, which reads an optional message string. toJson
 * follows the same path: it writes the field name and then lets the inner adapter write the
 * object. Each fromJson loop maps the index that selectName returns to a position in
 * RESPONSE_NAMES, and reading stops once that index has no case.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.DisplayAdsViewableImpressionEventMutation

/**
 * Response adapters for [DisplayAdsViewableImpressionEventMutation]
 */
public object DisplayAdsViewableImpressionEventMutation_ResponseAdapter {
  /**
   * The DisplayAdsViewableImpressionEventMutation-specific adapter for [DisplayAdsViewableImpressionEventMutation.Data]
   */
  public object Data : Adapter<DisplayAdsViewableImpressionEventMutation.Data> {
    /**
     * selectName returns an index into this list, and the when branch in fromJson matches on that
     * index. Adding a field means adding both a name here and a case at the same index.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "displayAdsViewableImpressionEvent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisplayAdsViewableImpressionEventMutation.Data {
      var _displayAdsViewableImpressionEvent:
          DisplayAdsViewableImpressionEventMutation.DisplayAdsViewableImpressionEvent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the inner adapter so that it reads a nested JSON object rather than a bare
          // value.
          0 -> _displayAdsViewableImpressionEvent =
              DisplayAdsViewableImpressionEvent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required. If it never appeared in the object, the variable is still null and
      // `!!` throws a NullPointerException here.
      return DisplayAdsViewableImpressionEventMutation.Data(
          displayAdsViewableImpressionEvent = _displayAdsViewableImpressionEvent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisplayAdsViewableImpressionEventMutation.Data,
    ) {
      writer.name("displayAdsViewableImpressionEvent")
      DisplayAdsViewableImpressionEvent.obj().toJson(writer, customScalarAdapters, value.displayAdsViewableImpressionEvent)
    }
  }

  /**
   * The DisplayAdsViewableImpressionEventMutation-specific adapter for [DisplayAdsViewableImpressionEventMutation.DisplayAdsViewableImpressionEvent]
   */
  public object DisplayAdsViewableImpressionEvent :
      Adapter<DisplayAdsViewableImpressionEventMutation.DisplayAdsViewableImpressionEvent> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisplayAdsViewableImpressionEventMutation.DisplayAdsViewableImpressionEvent {
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so message may stay null and is passed on
          // without a check, unlike the required field in Data.
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DisplayAdsViewableImpressionEventMutation.DisplayAdsViewableImpressionEvent(
          message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisplayAdsViewableImpressionEventMutation.DisplayAdsViewableImpressionEvent,
    ) {
      // The name is always written. A null message is emitted through NullableStringAdapter rather
      // than being omitted.
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
