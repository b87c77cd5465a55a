/*
 * Reads and writes a ProductListResult as a JSON object with two required keys: products, decoded
 * as a ProductListPage, and filters, decoded as FilterResults, each through the adapter Moshi
 * supplies for that type. fromJson fills both locals in whatever order the keys arrive, skips any
 * others, and builds the result after the object closes; toJson writes products, then filters.
 */
package com.obdalio.services.product.data

import com.obdalio.services.product.filters.FilterResults
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductListResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProductListResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "filters")

  private val productListPageAdapter: JsonAdapter<ProductListPage> =
      moshi.adapter(ProductListPage::class.java, emptySet(), "products")

  private val filterResultsAdapter: JsonAdapter<FilterResults> =
      moshi.adapter(FilterResults::class.java, emptySet(), "filters")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductListResult").append(')') }

  override fun fromJson(reader: JsonReader): ProductListResult {
    var products: ProductListPage? = null
    var filters: FilterResults? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Key order in the input does not matter; 0 and 1 follow the positions in options.
      when (reader.selectName(options)) {
        0 -> {
          products = productListPageAdapter.fromJson(reader)
          products = products ?: throw Util.unexpectedNull("products", "products", reader)
        }
        1 -> {
          filters = filterResultsAdapter.fromJson(reader)
          // Null for either key fails at once; a later duplicate key replaces the earlier value.
          filters = filters ?: throw Util.unexpectedNull("filters", "filters", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the error names products, since it is checked first.
    return ProductListResult(
        products = products ?: throw Util.missingProperty("products", "products", reader),
        filters = filters ?: throw Util.missingProperty("filters", "filters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductListResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productListPageAdapter.toJson(writer, value.products)
    writer.name("filters")
    filterResultsAdapter.toJson(writer, value.filters)
    writer.endObject()
  }
}
