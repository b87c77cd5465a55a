/*
 * Reads and writes FilterItem as a JSON object with the keys id, title, isCategory and count.
 * fromJson collects each known key into a local and tracks in mask0 which of isCategory and count
 * were present. It then builds the item either directly or through a cached reflective constructor
 * that fills the absent ones with their defaults. toJson writes all four keys in a fixed order
 * through the same three value adapters.
 */
package com.obdalio.services.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterItem>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so this
   * order must match the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isCategory",
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCategory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  /**
   * fromJson fills this on first use; two parses running at once may both look it up and each
   * store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FilterItem>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FilterItem").append(')') }

  override fun fromJson(reader: JsonReader): FilterItem {
    var id: String? = null
    var title: String? = null
    var isCategory = false
    var count = 0
    // All bits start set. Reading isCategory clears bit 2 and reading count clears bit 3, and a
    // bit that is still set tells the reflective constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws here rather than counting as absent.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        2 -> {
          isCategory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCategory",
              "isCategory", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
              "count", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this holds only when both keys were read. For
    // example, JSON with only id, title and count leaves mask0 at 0xfffffff7, so the else branch
    // runs and isCategory gets its default.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return FilterItem(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          isCategory = isCategory,
          count = count
      )
    } else {
      // The parameter types are the two strings, the two values, the mask and the marker, which
      // newInstance receives as null; a missing id or title still throws before the call.
      val localConstructor: Constructor<FilterItem> = this.constructorRef ?:
          FilterItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          isCategory,
          count,
          mask0,
          null
      )
    }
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
    writer.name("isCategory")
    booleanAdapter.toJson(writer, value_.isCategory)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
