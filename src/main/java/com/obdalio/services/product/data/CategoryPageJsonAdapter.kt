/*
 * Reads and writes a CategoryPage, a JSON object whose data key holds an array of Category. The
 * list delegate hands each element to whichever adapter Moshi has for Category, so an error in one
 * element fails the whole page.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryPageJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType builds the List<Category> type, so Moshi returns an adapter for a
   * list of Category rather than for a raw List.
   */
  private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "data")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryPage").append(')') }

  override fun fromJson(reader: JsonReader): CategoryPage {
    var data: List<Category>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = listOfCategoryAdapter.fromJson(reader)
          // Only null is rejected: an empty array gives an empty list and is accepted.
          data = data ?: throw Util.unexpectedNull("data", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryPage(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoryPage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCategoryAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
