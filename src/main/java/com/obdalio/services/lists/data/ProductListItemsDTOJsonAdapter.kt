/*
 * Reads and writes ProductListItemsDTO as a JSON object with "items" and "total", passing the list
 * and the count to adapters obtained from the Moshi instance. An absent key gets its default,
 * while an explicit null stops parsing with an error.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductListItemsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductListItemsDTO>() {
  /**
   * selectName returns 0 for "items", 1 for "total" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "total")

  private val listOfSocialListProductAdapter: JsonAdapter<List<SocialListProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialListProduct::class.java),
      emptySet(), "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  /**
   * 41 = 21 prefix characters + 19 for "ProductListItemsDTO" + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductListItemsDTO").append(')') }

  override fun fromJson(reader: JsonReader): ProductListItemsDTO {
    var items: List<SocialListProduct>? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws and names the offending property and its JSON key.
        0 -> items = listOfSocialListProductAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped whole, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"items":[]} the result has an empty list and a total of 0, because total was never
    // set.
    return ProductListItemsDTO(
        items = items ?: emptyList(),
        total = total ?: 0
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductListItemsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always contains both keys in the same order as the options.
    writer.beginObject()
    writer.name("items")
    listOfSocialListProductAdapter.toJson(writer, value_.items)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
