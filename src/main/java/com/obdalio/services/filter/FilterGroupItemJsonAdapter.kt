/*
 * Converts FilterGroupItem to and from a JSON object with the keys id, title, type and items,
 * using one Moshi delegate adapter per field type. fromJson reads each known key into a local and
 * records in a bitmask which defaulted fields were present. It then calls the primary constructor
 * when all of them were present, or otherwise a cached defaults constructor so that Kotlin
 * defaults fill the gaps. toJson writes the four keys in a fixed order.
 */
package com.obdalio.services.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterGroupItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FilterGroupItem>() {
  /**
   * The index order here is what selectName returns below (0 id, 1 title, 2 type, 3 items), so
   * reordering these names breaks the when branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "id",
      "title",
      "type",
      "items",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "id",
    )

  private val filterGroupTypeAdapter: JsonAdapter<FilterGroupItem.FilterGroupType> =
    moshi.adapter(
      FilterGroupItem.FilterGroupType::class.java,
      emptySet(),
      "type",
    )

  private val listOfFilterItemAdapter: JsonAdapter<List<FilterItem>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, FilterItem::class.java),
      emptySet(),
      "items",
    )

  @Volatile
  private var constructorRef: Constructor<FilterGroupItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FilterGroupItem)"

  override fun fromJson(reader: JsonReader): FilterGroupItem {
    var id: String? = null
    var title: String? = null
    var type: FilterGroupItem.FilterGroupType? = null
    var items: List<FilterItem>? = null
    // All bits start set, and bits 0, 1 and 3 are cleared when id, title or items is read; type
    // has no default and so has no bit.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        // A JSON null for type fails here, while an absent type fails at construction.
        2 ->
          type =
            filterGroupTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "type",
                "type",
                reader,
              )
        3 -> {
          items =
            listOfFilterItemAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "items",
                "items",
                reader,
              )
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff4 is -1 with bits 0, 1 and 3 cleared (1+2+8=11), meaning all three defaulted fields
    // were read.
    return if (mask0 == 0xfffffff4.toInt()) {
      // All defaulted parameters were set, so we can invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      FilterGroupItem(
        id =
          id,
        title = title,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        items = items as List<FilterItem>,
      )
    } else {
      // For example, JSON with only type and items leaves the mask at 0xfffffff7, so the id and
      // title bits stay set and the constructor applies their null defaults.
      val localConstructor: Constructor<FilterGroupItem> =
        this.constructorRef
          ?: FilterGroupItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            FilterGroupItem.FilterGroupType::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
        id,
        title,
        type ?: throw Util.missingProperty("type", "type", reader),
        items,
        mask0,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: FilterGroupItem?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(
      writer,
      value_.id,
    )
    writer.name("title")
    nullableStringAdapter.toJson(
      writer,
      value_.title,
    )
    writer.name("type")
    filterGroupTypeAdapter.toJson(
      writer,
      value_.type,
    )
    writer.name("items")
    listOfFilterItemAdapter.toJson(
      writer,
      value_.items,
    )
    writer.endObject()
  }
}
