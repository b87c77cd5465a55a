/*
 * Reads and writes PromotedListsDTO as a JSON object with keys title, total and items, passing
 * each value to an adapter obtained from the Moshi instance at construction. fromJson keeps each
 * field in a nullable local while scanning keys in any order, and builds the object only after all
 * three are seen. toJson writes the three keys in a fixed order.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotedListsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotedListsDTO>() {
  /**
   * selectName returns the index of the key in this list, so the branches 0, 1 and 2 in fromJson
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "total", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "total")

  private val listOfSocialListAdapter: JsonAdapter<List<SocialList>> =
      moshi.adapter<List<SocialList>>(Types.newParameterizedType(List::class.java,
      SocialList::class.java), emptySet(), "items")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PromotedListsDTO").append(')') }

  override fun fromJson(reader: JsonReader): PromotedListsDTO {
    var title: String? = null
    var total: Int? = null
    var items: List<SocialList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of counting as absent.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> items = listOfSocialListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input throws here. If a key appears twice, the last value read wins.
    return PromotedListsDTO(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotedListsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("items")
    listOfSocialListAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
