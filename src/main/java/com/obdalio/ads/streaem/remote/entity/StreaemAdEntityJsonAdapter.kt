/*
 * Converts a StreaemAdEntity to and from a JSON object with seven fields, all of them required.
 * fromJson reads keys in any order into local nullable slots, skips unknown keys, and builds the
 * entity only after the object closes. toJson writes the same seven keys in a fixed order. Values
 * go through three adapters taken from the Moshi instance at construction, so any adapter
 * registered there for String, Int or Creative applies here too.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreaemAdEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StreaemAdEntity>() {
  /**
   * Key order matters: selectName returns the index into this list, which the branches in fromJson
   * match as 0 to 6, and it returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auctionId", "ranking", "position",
      "creative", "advertiserId", "adgroupId", "campaignId")

  /**
   * This one adapter serves all four string fields, so changing it changes how each of them is
   * read and written.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auctionId")

  /**
   * This one adapter serves both ranking and position.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ranking")

  private val creativeAdapter: JsonAdapter<Creative> = moshi.adapter(Creative::class.java,
      emptySet(), "creative")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StreaemAdEntity").append(')') }

  public override fun fromJson(reader: JsonReader): StreaemAdEntity {
    var auctionId: String? = null
    var ranking: Int? = null
    var position: Int? = null
    var creative: Creative? = null
    var advertiserId: String? = null
    var adgroupId: String? = null
    var campaignId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null value fails here through unexpectedNull. A repeated key
        // simply overwrites the earlier value.
        0 -> auctionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auctionId",
            "auctionId", reader)
        1 -> ranking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking", "ranking",
            reader)
        2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        3 -> creative = creativeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creative",
            "creative", reader)
        4 -> advertiserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "advertiserId", "advertiserId", reader)
        5 -> adgroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adgroupId",
            "adgroupId", reader)
        6 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
            "campaignId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its slot null and fails with missingProperty. For example, an object
    // lacking campaignId throws even if the other six fields are valid.
    return StreaemAdEntity(
        auctionId = auctionId ?: throw Util.missingProperty("auctionId", "auctionId", reader),
        ranking = ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        creative = creative ?: throw Util.missingProperty("creative", "creative", reader),
        advertiserId = advertiserId ?: throw Util.missingProperty("advertiserId", "advertiserId",
            reader),
        adgroupId = adgroupId ?: throw Util.missingProperty("adgroupId", "adgroupId", reader),
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: StreaemAdEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, matching the set that fromJson requires.
    writer.beginObject()
    writer.name("auctionId")
    stringAdapter.toJson(writer, value_.auctionId)
    writer.name("ranking")
    intAdapter.toJson(writer, value_.ranking)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("creative")
    creativeAdapter.toJson(writer, value_.creative)
    writer.name("advertiserId")
    stringAdapter.toJson(writer, value_.advertiserId)
    writer.name("adgroupId")
    stringAdapter.toJson(writer, value_.adgroupId)
    writer.name("campaignId")
    stringAdapter.toJson(writer, value_.campaignId)
    writer.endObject()
  }
}
