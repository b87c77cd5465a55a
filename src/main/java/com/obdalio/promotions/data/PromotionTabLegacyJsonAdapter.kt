/*
 * Reads and writes a PromotionTabLegacy as a JSON object with title, type and periods; all three
 * are required and must not be null. fromJson matches each name against a precomputed options
 * table, hands each value to the String or List<PromotionPeriod> adapter obtained from the given
 * Moshi, and skips unknown names. It fails on a null value or a missing name. toJson writes the
 * three fields in a fixed order.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionTabLegacyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionTabLegacy>() {
  /**
   * The indexes 0, 1 and 2 returned by selectName map to title, type and periods in the when
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "periods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfPromotionPeriodAdapter: JsonAdapter<List<PromotionPeriod>> = moshi.adapter(Types.newParameterizedType(List::class.java, PromotionPeriod::class.java), emptySet(),
      "periods")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PromotionTabLegacy").append(')') }

  override fun fromJson(reader: JsonReader): PromotionTabLegacy {
    var title: String? = null
    var type: String? = null
    var periods: List<PromotionPeriod>? = null
    reader.beginObject()
    // A name repeated in the object overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        2 -> {
          periods = listOfPromotionPeriodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
              "periods", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run only after the whole object has been consumed, and they name
    // the first absent field in title, type, periods order.
    return PromotionTabLegacy(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        periods = periods ?: throw Util.missingProperty("periods", "periods", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionTabLegacy?) {
    // A null value is rejected here; callers writing nullable values need nullSafe() around the
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("periods")
    listOfPromotionPeriodAdapter.toJson(writer, value_.periods)
    writer.endObject()
  }
}
