/*
 * Turns a JSON object with the keys "id", "title", "count" and "isCategory" into a FilterItem and
 * back. Three adapters from Moshi do the leaf work: one string adapter serves both "id" and
 * "title", one reads the whole number for "count" and one reads the boolean. fromJson keeps each
 * field in a nullable local while it scans the keys, then requires all four once the object
 * closes. toJson writes the four keys in that fixed order.
 */
package com.obdalio.services.product.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterItem>() {
  /**
   * The branch numbers 0 to 3 in fromJson are these positions, so adding or reordering a name
   * means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "count",
      "isCategory")

  /**
   * The adapter is named after "id" but is also used for "title".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCategory")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FilterItem").append(')') }

  override fun fromJson(reader: JsonReader): FilterItem {
    var id: String? = null
    var title: String? = null
    var count: Int? = null
    var isCategory: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known key holding JSON null throws at once through unexpectedNull, while a missing key
      // is caught only after endObject, through missingProperty.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
              "count", reader)
        }
        3 -> {
          isCategory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCategory",
              "isCategory", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","title":"b","count":3} gets past the first three arguments and throws
    // on the missing "isCategory".
    return FilterItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        isCategory = isCategory ?: throw Util.missingProperty("isCategory", "isCategory", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("isCategory")
    booleanAdapter.toJson(writer, value_.isCategory)
    writer.endObject()
  }
}
