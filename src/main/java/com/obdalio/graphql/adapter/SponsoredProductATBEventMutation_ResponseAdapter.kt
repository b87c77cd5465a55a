/*
 * Converts the SponsoredProductATBEventMutation response between JSON and Kotlin: Data requires a
 * sponsoredProductAddToBasketEvent object, whose only field is an optional message string. Data
 * passes the nested object to SponsoredProductAddToBasketEvent through obj(), which handles the
 * braces. That nested object is not wrapped in nullable(), unlike the message field.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.SponsoredProductATBEventMutation

object SponsoredProductATBEventMutation_ResponseAdapter {

  object Data : Adapter<SponsoredProductATBEventMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sponsoredProductAddToBasketEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductATBEventMutation.Data {
      var sponsoredProductAddToBasketEvent: SponsoredProductATBEventMutation.SponsoredProductAddToBasketEvent? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper here, so a JSON null under this key is not turned into Kotlin
          // null the way the message field's null is.
          0 -> sponsoredProductAddToBasketEvent = SponsoredProductAddToBasketEvent.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws NullPointerException when the key never appeared, so a response without the
      // event fails instead of producing Data.
      return SponsoredProductATBEventMutation.Data(
        sponsoredProductAddToBasketEvent = sponsoredProductAddToBasketEvent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsoredProductATBEventMutation.Data) {
      writer.name("sponsoredProductAddToBasketEvent")
      // Writes the nested event inside braces added by obj(); a value is always present because
      // the property is non-null.
      SponsoredProductAddToBasketEvent.obj().toJson(writer, customScalarAdapters, value.sponsoredProductAddToBasketEvent)
    }
  }

  object SponsoredProductAddToBasketEvent : Adapter<SponsoredProductATBEventMutation.SponsoredProductAddToBasketEvent> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductATBEventMutation.SponsoredProductAddToBasketEvent {
      var message: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The message field accepts JSON null, so {"message":null} gives an event whose message
          // is null.
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SponsoredProductATBEventMutation.SponsoredProductAddToBasketEvent(
        message = message
      )
    }

    /**
     * Writes only the message name and value; the braces come from the obj() call in Data.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsoredProductATBEventMutation.SponsoredProductAddToBasketEvent) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
