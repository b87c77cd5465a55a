/*
 * Converts FilterCategory objects to and from JSON objects with the keys type, title and items,
 * using the given Moshi instance. fromJson reads the keys one at a time into local variables and
 * hands each value to its field adapter. It checks the required fields only after the object
 * closes. toJson writes all three keys in a fixed order, and only title may be null or absent.
 */
package com.obdalio.services.product.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<FilterCategory>() {
  /**
   * The order of these keys sets the indices that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfFilterItemAdapter: JsonAdapter<List<FilterItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterItem::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FilterCategory").append(')')
  }


  override fun fromJson(reader: JsonReader): FilterCategory {
    var type: String? = null
    var title: String? = null
    var items: List<FilterItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here, while a key that is absent is
        // caught after the loop; if a key appears twice, its last value wins.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> items = listOfFilterItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"Size","items":[]} throws because type never appeared, whereas an
    // absent title just stays null.
    return FilterCategory(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FilterCategory?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("title")
    // A null title is written as JSON null, and whether the key then appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("items")
    listOfFilterItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
