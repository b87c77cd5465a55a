/*
 * Converts FilterResults to and from a JSON object whose single required key, data, holds a list
 * of categories. The adapter that the Moshi instance supplies for FilterCategory reads and writes
 * each list element, so any checks on nested fields happen there.
 */
package com.obdalio.services.product.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterResultsJsonAdapter(moshi: Moshi) : JsonAdapter<FilterResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfFilterCategoryAdapter: JsonAdapter<List<FilterCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterCategory::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FilterResults").append(')')
  }


  override fun fromJson(reader: JsonReader): FilterResults {
    var data: List<FilterCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under data fails at once, and unknown keys such as "meta" are skipped whole,
        // including any nested objects.
        0 -> data = listOfFilterCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without data, such as {}, throws here instead of returning an empty list.
    return FilterResults(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FilterResults?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfFilterCategoryAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
