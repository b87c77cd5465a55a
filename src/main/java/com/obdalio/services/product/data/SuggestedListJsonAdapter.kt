/*
 * Converts SuggestedList to and from a JSON object whose keys match the property names, using one
 * Moshi adapter per property type. fromJson keeps each field in a nullable local while keys arrive
 * in any order, and skips unknown keys. It builds the object only after the JSON object closes. A
 * missing required field therefore fails at the end, while an explicit null fails at its key.
 * toJson writes the seven keys in a fixed order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestedListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedList>() {
  /**
   * The indices returned by selectName match the when branches in fromJson, so reordering these
   * names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listID", "title", "thumbnail",
      "productImages", "followers", "author", "verified")

  /**
   * Shared by the listID, title and author fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listID")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnail")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productImages")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "followers")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "verified")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SuggestedList").append(')')
    }

  override fun fromJson(reader: JsonReader): SuggestedList {
    var listID: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var productImages: List<String>? = null
    // Boxed and nullable so that an absent key stays null and can be reported as missing after the
    // loop.
    var followers: Int? = null
    var author: String? = null
    var verified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required string fails at once with unexpectedNull, naming both the
        // property and the JSON key.
        0 -> listID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listID", "listID",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Nullable fields accept a JSON null and also stay null when the key is absent.
        2 -> thumbnail = nullableStringAdapter.fromJson(reader)
        3 -> productImages = nullableListOfStringAdapter.fromJson(reader)
        4 -> followers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers",
            "followers", reader)
        5 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
            reader)
        6 -> verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
            "verified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required value that is still null here was never in the input. For example, an object
    // without author throws missingProperty for author even when every other field parsed.
    return SuggestedList(
        listID = listID ?: throw Util.missingProperty("listID", "listID", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail = thumbnail,
        productImages = productImages,
        followers = followers ?: throw Util.missingProperty("followers", "followers", reader),
        author = author ?: throw Util.missingProperty("author", "author", reader),
        verified = verified ?: throw Util.missingProperty("verified", "verified", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestedList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listID")
    stringAdapter.toJson(writer, value.listID)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail")
    // A null thumbnail or productImages becomes a JSON null only if the writer serializes nulls;
    // otherwise Moshi leaves the key out.
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("productImages")
    nullableListOfStringAdapter.toJson(writer, value.productImages)
    writer.name("followers")
    intAdapter.toJson(writer, value.followers)
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.endObject()
  }
}
