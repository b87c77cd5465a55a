/*
 * Converts ListsWithPaginationDTO to and from a JSON object keyed "items" and "total", passing
 * each value to an adapter taken from the Moshi instance. Reading accepts missing keys but rejects
 * keys explicitly set to null.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ListsWithPaginationDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListsWithPaginationDTO>() {
  /**
   * The index order must match the when branches in fromJson: 0 is "items" and 1 is "total".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "total")

  private val listOfSocialListAdapter: JsonAdapter<List<SocialList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialList::class.java),
      emptySet(), "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  /**
   * The capacity of 44 is the exact length: a 21-character prefix, the 22-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ListsWithPaginationDTO").append(')') }

  override fun fromJson(reader: JsonReader): ListsWithPaginationDTO {
    var items: List<SocialList>? = null
    var total: Int? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfSocialListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so that the reader stays aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys fall back to the data class defaults, so {"total":3,"extra":1} yields an empty
    // items list and a total of 3.
    return ListsWithPaginationDTO(
        items = items ?: emptyList(),
        total = total ?: 0
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListsWithPaginationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when items is empty and total is 0.
    writer.beginObject()
    writer.name("items")
    listOfSocialListAdapter.toJson(writer, value_.items)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
