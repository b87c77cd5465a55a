/*
 * Parses and writes ProductList as an object whose only key is "products". Unlike the paginated
 * adapters, the list here has no default: reading fails if the key is absent or null, and writing
 * fails on a null ProductList.
 */
package com.obdalio.services.lists.data

import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductList>() {
  /**
   * Only "products" is recognised; every other key is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val listOfProductListItemAdapter: JsonAdapter<List<ProductListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductListItem::class.java),
      emptySet(), "products")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductList").append(')') }

  override fun fromJson(reader: JsonReader): ProductList {
    var products: List<ProductListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails right away while the object is still being read.
        0 -> products = listOfProductListItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required check, so a missing key is reported only after the
    // whole object has been consumed.
    reader.endObject()
    // Given {} the products variable stays null and missingProperty throws instead of building an
    // instance.
    return ProductList(
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfProductListItemAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
