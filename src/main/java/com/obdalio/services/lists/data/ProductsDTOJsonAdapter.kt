/*
 * Maps ProductsDTO to and from JSON under the wire names "results" and "totalProducts", which
 * differ from the Kotlin property names. Reading fills two nullable locals, skips unknown keys,
 * then requires both values after the object closes. The list adapter parses each element as a
 * ProductList.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductsDTO>() {
  /**
   * Matching uses the JSON names, not the Kotlin property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "totalProducts")

  private val listOfProductListAdapter: JsonAdapter<List<ProductList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductList::class.java),
      emptySet(), "products")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numberOfItems")

  /**
   * 33 = 21 prefix characters + 11 for "ProductsDTO" + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductsDTO").append(')') }

  override fun fromJson(reader: JsonReader): ProductsDTO {
    var products: List<ProductList>? = null
    var numberOfItems: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> products = listOfProductListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "results", reader)
        1 -> numberOfItems = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("numberOfItems", "totalProducts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are mandatory: {"results":[]} throws missingProperty for numberOfItems, reported
    // under "totalProducts".
    return ProductsDTO(
        products = products ?: throw Util.missingProperty("products", "results", reader),
        numberOfItems = numberOfItems ?: throw Util.missingProperty("numberOfItems",
            "totalProducts", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProductsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing uses the same JSON names, so fromJson can read toJson's output back.
    writer.name("results")
    listOfProductListAdapter.toJson(writer, value_.products)
    writer.name("totalProducts")
    intAdapter.toJson(writer, value_.numberOfItems)
    writer.endObject()
  }
}
