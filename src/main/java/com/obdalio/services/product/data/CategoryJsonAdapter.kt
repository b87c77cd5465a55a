package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "subCategoriesCount", "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * A JSON null for these keys is kept as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subCategoriesCount")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    var id: String? = null
    var title: String? = null
    var subCategoriesCount: String? = null
    var imageUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, so these branch numbers must follow
      // the order "id", "title", "subCategoriesCount", "imageUrl". Any other key gives -1.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit "id": null fails here. A key that never appears is only caught after the
          // object closes.
          id = id ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          title = title ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> subCategoriesCount = nullableStringAdapter.fromJson(reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins.
    return Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subCategoriesCount = subCategoriesCount,
        imageUrl = imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in a fixed order whatever their values.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subCategoriesCount")
    nullableStringAdapter.toJson(writer, value.subCategoriesCount)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
