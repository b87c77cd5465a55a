/*
 * Converts SmartListsDTO to and from a JSON object with a single key, items. Unlike the other
 * adapters here, a missing items key is not an error.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SmartListsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmartListsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfSocialListAdapter: JsonAdapter<List<SocialList>> =
      moshi.adapter<List<SocialList>>(Types.newParameterizedType(List::class.java,
      SocialList::class.java), emptySet(), "items")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SmartListsDTO").append(')') }

  override fun fromJson(reader: JsonReader): SmartListsDTO {
    var items: List<SocialList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null still throws, so only an absent key falls back to the default.
        0 -> items = listOfSocialListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If items was never read, the elvis operator returns SmartListsDTO(), so {} yields an empty
    // list. That default comes from the class itself.
    return SmartListsDTO(
        items = items ?: return SmartListsDTO()
    )
  }

  override fun toJson(writer: JsonWriter, value: SmartListsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    // Output always includes items, even when the list is empty.
    listOfSocialListAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
