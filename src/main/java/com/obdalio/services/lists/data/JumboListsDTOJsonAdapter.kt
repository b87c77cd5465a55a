/*
 * Reads and writes JumboListsDTO as a JSON object whose only known key is "items", a list of
 * SocialList decoded by a parameterized list adapter obtained from Moshi. Unknown keys are
 * skipped. An absent "items" key yields an empty list, while an explicit null throws.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JumboListsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JumboListsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfSocialListAdapter: JsonAdapter<List<SocialList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialList::class.java), setOf(),
      "items")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JumboListsDTO").append(')') }

  override fun fromJson(reader: JsonReader): JumboListsDTO {
    var items: List<SocialList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> items = this.listOfSocialListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()

          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key falls back to emptyList(), matching the constructor default; for example {}
    // reads as JumboListsDTO(items = []).
    return JumboListsDTO(
        items = items ?: emptyList()
    )
  }

  /**
   * Accepts only non-null values; a null throws, so callers wrap the adapter with nullSafe() for
   * nullable fields.
   */
  override fun toJson(writer: JsonWriter, value_: JumboListsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    this.listOfSocialListAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
