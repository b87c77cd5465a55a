/*
 * Moshi adapter that turns a JSON object into a FilterGroupItem and back. fromJson accepts the
 * keys in any order, skips unknown keys and records in mask0 which of the defaulted fields were
 * present. It then builds the object with the plain constructor or, through reflection, with the
 * Kotlin default-argument constructor. toJson writes the four properties in a fixed order.
 */
package com.obdalio.basketlegacy.ui.views.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterGroupItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterGroupItem>() {
  /**
   * Positions 0 to 3 here are the indices that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type", "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val filterGroupTypeAdapter: JsonAdapter<FilterGroupItem.FilterGroupType> =
      moshi.adapter(FilterGroupItem.FilterGroupType::class.java, emptySet(), "type")

  private val listOfFilterItemAdapter: JsonAdapter<List<FilterItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterItem::class.java), emptySet(),
      "items")

  /**
   * Looked up on the first use of the default-argument path and then reused; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<FilterGroupItem>? = null

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(FilterGroupItem)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FilterGroupItem").append(')')
    }

  override fun fromJson(reader: JsonReader): FilterGroupItem {
    // All bits start set; clearing bit 0, 1 or 3 records that id, title or items came from JSON.
    // type has no default, so bit 2 is never cleared.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var type: FilterGroupItem.FilterGroupType? = null
    var items: List<FilterItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // A JSON null for type is rejected here, and a missing type key is rejected after the
          // loop.
          type = filterGroupTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        3 -> {
          items = listOfFilterItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // -1 with bits 0, 1 and 3 cleared is -12, meaning every defaulted field was present.
    if (mask0 == -12) {
      @Suppress("UNCHECKED_CAST")
      return FilterGroupItem(
        id,
        title,
        type ?: throw Util.missingProperty("type", "type", reader),
        items as List<FilterItem>
      )
    } else {
      // The bits still set tell the constructor which defaults to apply. Example: JSON with only
      // type and items gives mask0 -9, so id and title default to null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FilterGroupItem> = this.constructorRef ?:
          FilterGroupItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          FilterGroupItem.FilterGroupType::class.java, List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        title,
        type ?: throw Util.missingProperty("type", "type", reader),
        items,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterGroupItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    filterGroupTypeAdapter.toJson(writer, value_.type)
    writer.name("items")
    listOfFilterItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
