/*
 * Converts a StreaemAdResponse to and from a JSON object whose only required key is displayAds.
 * The list is read and written by a List<StreaemAdEntity> adapter obtained from Moshi, which
 * passes each element to the entity adapter that Moshi resolves.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreaemAdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreaemAdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayAds")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val listOfStreaemAdEntityAdapter: JsonAdapter<List<StreaemAdEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreaemAdEntity::class.java),
      emptySet(), "displayAds")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StreaemAdResponse").append(')') }

  public override fun fromJson(reader: JsonReader): StreaemAdResponse {
    var displayAds: List<StreaemAdEntity>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list. Only a JSON null here, or a missing
        // key checked after the loop, fails.
        0 -> displayAds = listOfStreaemAdEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayAds", "displayAds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra fields in the response are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreaemAdResponse(
        displayAds = displayAds ?: throw Util.missingProperty("displayAds", "displayAds", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: StreaemAdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayAds")
    listOfStreaemAdEntityAdapter.toJson(writer, value_.displayAds)
    writer.endObject()
  }
}
