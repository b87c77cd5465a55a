/*
 * Converts ContentPageJumboList to and from a JSON object with the keys iconType, listType and
 * listItems. Each value is handed to an adapter that Moshi supplies when this adapter is built.
 * fromJson collects the fields in any order into nullable locals and builds the object only after
 * the JSON object closes. toJson writes the three keys in a fixed order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentPageJumboListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentPageJumboList>() {
  /**
   * selectName returns a key's index in this list, so this order must match the 0, 1 and 2
   * branches in fromJson, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iconType", "listType",
      "listItems")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "iconType")

  private val listTypeAdapter: JsonAdapter<ListType> =
      moshi.adapter(ListType::class.java, emptySet(), "listType")

  private val listOfJumboListItemAdapter: JsonAdapter<List<JumboListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JumboListItem::class.java),
      emptySet(), "listItems")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContentPageJumboList").append(')') }

  public override fun fromJson(reader: JsonReader): ContentPageJumboList {
    var iconType: String? = null
    var listType: ListType? = null
    var listItems: List<JumboListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here with unexpectedNull, while an
        // absent key is only caught after endObject, as missingProperty.
        0 -> iconType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconType",
            "iconType", reader)
        1 -> listType = listTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listType",
            "listType", reader)
        2 -> listItems = listOfJumboListItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listItems", "listItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, which leaves the reader at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites its earlier value, and all three fields are required, so leaving
    // out any one of them throws.
    return ContentPageJumboList(
        iconType = iconType ?: throw Util.missingProperty("iconType", "iconType", reader),
        listType = listType ?: throw Util.missingProperty("listType", "listType", reader),
        listItems = listItems ?: throw Util.missingProperty("listItems", "listItems", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContentPageJumboList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconType")
    stringAdapter.toJson(writer, value_.iconType)
    writer.name("listType")
    listTypeAdapter.toJson(writer, value_.listType)
    writer.name("listItems")
    listOfJumboListItemAdapter.toJson(writer, value_.listItems)
    writer.endObject()
  }
}
