/*
 * Reads and writes FilterGroupItem JSON with the keys "id", "title", "type" and "items". While
 * reading, a bit mask records which parameters with defaults were actually present. When all of
 * them were present, the normal constructor is called directly. Otherwise the synthetic defaults
 * constructor is found by reflection and given the mask, so Kotlin fills in the defaults for
 * absent keys. That constructor is looked up once and cached in a volatile field.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterGroupItemJsonAdapter(moshi: Moshi) : JsonAdapter<FilterGroupItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type", "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val filterGroupTypeAdapter: JsonAdapter<FilterGroupItem.FilterGroupType> =
      moshi.adapter(FilterGroupItem.FilterGroupType::class.java, emptySet(), "type")

  private val listOfFilterItemAdapter: JsonAdapter<List<FilterItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterItem::class.java),
      emptySet(), "items")

  /**
   * Two threads may both find it null and look it up; each stores an equivalent constructor, so
   * either result works.
   */
  @Volatile
  private var constructorRef: Constructor<FilterGroupItem>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FilterGroupItem").append(')') }

  override fun fromJson(reader: JsonReader): FilterGroupItem {
    var id: String? = null
    var title: String? = null
    var type: FilterGroupItem.FilterGroupType? = null
    var items: List<FilterItem>? = null
    // Every bit starts set, and clearing a bit marks a parameter as supplied: bit 0 for id, bit 1
    // for title and bit 3 for items. Bit 2 (type) is never cleared because type has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, which gives the same null as the default.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> type = filterGroupTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> {
          items = listOfFilterItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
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
    // -12 is -1 with bits 0, 1 and 3 cleared (-1 - 1 - 2 - 8), meaning id, title and items all
    // appeared.
    if (mask0 == -12) {
      return FilterGroupItem(id, title, type ?: throw Util.missingProperty("type", "type", reader),
          items as List<FilterItem>)
    } else {
      val localConstructor: Constructor<FilterGroupItem>? = constructorRef
      val localConstructor2: Constructor<FilterGroupItem>
      if (localConstructor == null) {
        localConstructor2 = FilterGroupItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, FilterGroupItem.FilterGroupType::class.java,
            List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor2
      } else {
        localConstructor2 = localConstructor
      }
      // Bits that are still set make the constructor use the defaults. For example, JSON with only
      // type and items gives mask -9, so id and title become null.
      return localConstructor2.newInstance(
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
    // Null groups are refused unless the adapter is wrapped with nullSafe().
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
