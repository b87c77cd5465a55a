/*
 * Reads and writes a CategoryListResult, a JSON object whose only known key, categories, holds a
 * CategoryPage decoded by the adapter Moshi supplies for that type. Other keys are skipped, and
 * the result is built only once the object closes.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryListResultJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryListResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val categoryPageAdapter: JsonAdapter<CategoryPage> =
      moshi.adapter(CategoryPage::class.java, emptySet(), "categories")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CategoryListResult").append(')') }

  override fun fromJson(reader: JsonReader): CategoryListResult {
    var categories: CategoryPage? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = categoryPageAdapter.fromJson(reader)
          // A JSON null for categories fails here; an absent key fails only when the result is
          // built.
          categories = categories ?: throw Util.unexpectedNull("categories", "categories",
            reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryListResult(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: CategoryListResult?) {
    // Writing a null value is refused; callers that need null output wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    // The nested page is written by the same delegate that reads it, so both directions share its
    // format.
    categoryPageAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
