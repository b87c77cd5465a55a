/*
 * Converts the GetStampsOptInStatusQuery response between JSON and three nested Kotlin objects:
 * Data holds getProfile, GetProfile holds digitalStamps, and DigitalStamps holds the optIn flag.
 * Each fromJson reads its own keys and passes nested objects to the next adapter through
 * obj().nullable(). Every level is nullable, so a null or missing value at any depth gives a null
 * property instead of an error.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.GetStampsOptInStatusQuery

object GetStampsOptInStatusQuery_ResponseAdapter {

  object Data : Adapter<GetStampsOptInStatusQuery.Data> {
    /**
     * The position in this list is what selectName returns, so index 0 must stay "getProfile" to
     * match the when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("getProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStampsOptInStatusQuery.Data {
      var getProfile: GetStampsOptInStatusQuery.GetProfile? = null
      // Reads keys until selectName finds no further listed name; any result other than 0 ends the
      // loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getProfile = GetProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If "getProfile" never appeared, the variable stays null and Data gets null;
      // {"getProfile":{"digitalStamps":{"optIn":true}}} becomes
      // Data(GetProfile(DigitalStamps(optIn = true))).
      return GetStampsOptInStatusQuery.Data(
        getProfile = getProfile
      )
    }

    /**
     * Writes only the name and value; the object braces come from the obj() wrapper, as used for
     * the nested adapters here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStampsOptInStatusQuery.Data) {
      writer.name("getProfile")
      GetProfile.obj().nullable().toJson(writer, customScalarAdapters, value.getProfile)
    }
  }

  object GetProfile : Adapter<GetStampsOptInStatusQuery.GetProfile> {
    val RESPONSE_NAMES: List<String> = listOf("digitalStamps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStampsOptInStatusQuery.GetProfile {
      var digitalStamps: GetStampsOptInStatusQuery.DigitalStamps? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> digitalStamps = DigitalStamps.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetStampsOptInStatusQuery.GetProfile(
        digitalStamps = digitalStamps
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStampsOptInStatusQuery.GetProfile) {
      writer.name("digitalStamps")
      DigitalStamps.obj().nullable().toJson(writer, customScalarAdapters, value.digitalStamps)
    }
  }

  object DigitalStamps : Adapter<GetStampsOptInStatusQuery.DigitalStamps> {
    val RESPONSE_NAMES: List<String> = listOf("optIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStampsOptInStatusQuery.DigitalStamps {
      var optIn: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter also accepts JSON null, so optIn can be null even when the key
          // is present.
          0 -> optIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetStampsOptInStatusQuery.DigitalStamps(
        optIn = optIn
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStampsOptInStatusQuery.DigitalStamps) {
      writer.name("optIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.optIn)
    }
  }
}
