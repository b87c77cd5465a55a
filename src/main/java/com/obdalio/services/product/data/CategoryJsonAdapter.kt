/*
 * Reads and writes a Category as one JSON object through Moshi. fromJson maps each key to a local
 * through its position in options, decodes it with one of three delegate adapters built once from
 * the Moshi instance, and builds the Category only after the closing brace. id, title, catId and
 * catPath are required and non-null, thematicAisle may be absent but not null, and the three other
 * strings may be either. toJson writes all eight keys in one fixed order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "catId",
      "catPath", "subCategoriesCount", "backgroundImageUrl", "foregroundImageUrl", "thematicAisle")

  /**
   * Shared by the four required string fields; a JSON null comes back as null and the caller turns
   * it into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Same String type as stringAdapter; only the declared Kotlin type differs, so null values are
   * kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subCategoriesCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "thematicAisle")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    var id: String? = null
    var title: String? = null
    var catId: String? = null
    var catPath: String? = null
    var subCategoriesCount: String? = null
    var backgroundImageUrl: String? = null
    var foregroundImageUrl: String? = null
    // Stays false when the key is absent, so unlike the required strings it never triggers
    // missingProperty.
    var thematicAisle = false

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, so these branch numbers must follow
      // the order of options. Any other key gives -1.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null is rejected here at once; a key that never appears is caught only after
          // the loop. If a key repeats, the last value wins.
          id = id ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          title = title ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> catId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catId", "catId", reader)
        3 -> catPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catPath", "catPath", reader)
        // Absent keys and JSON nulls both leave null for these three fields.
        4 -> subCategoriesCount = nullableStringAdapter.fromJson(reader)
        5 -> backgroundImageUrl = nullableStringAdapter.fromJson(reader)
        6 -> foregroundImageUrl = nullableStringAdapter.fromJson(reader)
        7 -> thematicAisle = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("thematicAisle", "thematicAisle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was never seen in the object; for example {"id":"a"}
    // fails on title, the first one checked after id.
    return Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        catId = catId ?: throw Util.missingProperty("catId", "catId", reader),
        catPath = catPath ?: throw Util.missingProperty("catPath", "catPath", reader),
        subCategoriesCount = subCategoriesCount,
        backgroundImageUrl = backgroundImageUrl,
        foregroundImageUrl = foregroundImageUrl,
        thematicAisle = thematicAisle
    )
  }

  override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in a fixed order whatever its value.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("catId")
    stringAdapter.toJson(writer, value.catId)
    writer.name("catPath")
    stringAdapter.toJson(writer, value.catPath)
    writer.name("subCategoriesCount")
    nullableStringAdapter.toJson(writer, value.subCategoriesCount)
    writer.name("backgroundImageUrl")
    nullableStringAdapter.toJson(writer, value.backgroundImageUrl)
    writer.name("foregroundImageUrl")
    nullableStringAdapter.toJson(writer, value.foregroundImageUrl)
    writer.name("thematicAisle")
    booleanAdapter.toJson(writer, value.thematicAisle)
    writer.endObject()
  }
}
