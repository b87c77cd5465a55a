/*
 * Converts the SponsoredProductAmendOrderEventMutation response between JSON and Kotlin. Data must
 * contain a sponsoredProductAmendOrderEvent object, read and written through obj() without a
 * nullable() wrapper. Inside it, the single message string may be null. Reading and writing follow
 * the same chain, Data first and then the nested event.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.SponsoredProductAmendOrderEventMutation

object SponsoredProductAmendOrderEventMutation_ResponseAdapter {

  object Data : Adapter<SponsoredProductAmendOrderEventMutation.Data> {
    /**
     * Index 0 from selectName means "sponsoredProductAmendOrderEvent"; the when branch below
     * relies on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("sponsoredProductAmendOrderEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductAmendOrderEventMutation.Data {
      var sponsoredProductAmendOrderEvent: SponsoredProductAmendOrderEventMutation.SponsoredProductAmendOrderEvent? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here reaches the object adapter directly, because no nullable() wrapper
          // turns it into Kotlin null.
          0 -> sponsoredProductAmendOrderEvent = SponsoredProductAmendOrderEvent.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key was absent, the variable is still null and !! throws NullPointerException, so
      // the parse fails instead of returning a partial Data.
      return SponsoredProductAmendOrderEventMutation.Data(
        sponsoredProductAmendOrderEvent = sponsoredProductAmendOrderEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsoredProductAmendOrderEventMutation.Data) {
      writer.name("sponsoredProductAmendOrderEvent")
      // The property is non-null, so the nested object is always written, with braces supplied by
      // obj().
      SponsoredProductAmendOrderEvent.obj().toJson(writer, customScalarAdapters, value.sponsoredProductAmendOrderEvent)
    }
  }

  object SponsoredProductAmendOrderEvent : Adapter<SponsoredProductAmendOrderEventMutation.SponsoredProductAmendOrderEvent> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductAmendOrderEventMutation.SponsoredProductAmendOrderEvent {
      var message: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps JSON null to Kotlin null, so both {"message":null} and a
          // missing key leave message null.
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SponsoredProductAmendOrderEventMutation.SponsoredProductAmendOrderEvent(
        message = message
      )
    }

    /**
     * Writes the one message field; the enclosing braces come from the obj() wrapper in
     * Data.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsoredProductAmendOrderEventMutation.SponsoredProductAmendOrderEvent) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
