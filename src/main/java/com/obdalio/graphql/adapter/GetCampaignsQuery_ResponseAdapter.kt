/*
 * Parses and writes the getCampaigns response. Data reads the list by running GetCampaign over
 * each element, and GetCampaign reads the id of one element. Neither adapter opens or closes
 * braces itself; obj() adds them around each element and list() adds the array brackets.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.GetCampaignsQuery

/**
 * Data holds the getCampaigns list, each GetCampaign only its id.
 */
object GetCampaignsQuery_ResponseAdapter {

  object Data : Adapter<GetCampaignsQuery.Data> {
    /**
     * The index of each name in this list is the number selectName returns for it, so 0 stands for
     * "getCampaigns".
     */
    val RESPONSE_NAMES: List<String> = listOf("getCampaigns")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCampaignsQuery.Data {
      var getCampaigns: List<GetCampaignsQuery.GetCampaign>? = null
      // Keeps reading while selectName returns 0. Any other result ends the loop. If the key
      // appears twice, the later list overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getCampaigns = GetCampaign.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If getCampaigns never arrived, the variable is still null and `!!` throws
      // NullPointerException, so a response without this key cannot be parsed.
      return GetCampaignsQuery.Data(
        getCampaigns = getCampaigns!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCampaignsQuery.Data) {
      writer.name("getCampaigns")
      // Writes the list back under the same key that fromJson expects. An empty list is written as
      // [].
      GetCampaign.obj().list().toJson(writer, customScalarAdapters, value.getCampaigns)
    }
  }

  object GetCampaign : Adapter<GetCampaignsQuery.GetCampaign> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCampaignsQuery.GetCampaign {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a plain string. A missing id leaves it null, and the `!!` below then
          // throws.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCampaignsQuery.GetCampaign(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCampaignsQuery.GetCampaign) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
