/*
 * Converts SocialListProductQuantityUpdate to and from a JSON object with the keys "quantity" and
 * "listItemID", passing each value to an adapter taken from Moshi at construction. Keys may come
 * in any order and unknown ones are skipped. The object is built only after the closing brace, so
 * a missing or null key fails the whole read.
 */
package com.obdalio.services.lists.data

import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialListProductQuantityUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialListProductQuantityUpdate>() {
  /**
   * The key order here fixes the indexes that selectName returns, so 0 means "quantity" and 1
   * means "listItemID". Reordering the keys means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quantity", "listItemID")

  private val quantityAdapter: JsonAdapter<ProductInformation.Quantity> = moshi.adapter(ProductInformation.Quantity::class.java, emptySet(),
      "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listItemID")

  /**
   * The capacity 53 is the exact length of the text: 21 for the prefix, 31 for the type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SocialListProductQuantityUpdate").append(')') }

  override fun fromJson(reader: JsonReader): SocialListProductQuantityUpdate {
    var quantity: ProductInformation.Quantity? = null
    var listItemID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once. A repeated key just overwrites the earlier value.
          quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
              "quantity", reader)
        }
        1 -> {
          listItemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listItemID",
              "listItemID", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocialListProductQuantityUpdate(
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        listItemID = listItemID ?: throw Util.missingProperty("listItemID", "listItemID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialListProductQuantityUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantity")
    quantityAdapter.toJson(writer, value_.quantity)
    writer.name("listItemID")
    stringAdapter.toJson(writer, value_.listItemID)
    writer.endObject()
  }
}
