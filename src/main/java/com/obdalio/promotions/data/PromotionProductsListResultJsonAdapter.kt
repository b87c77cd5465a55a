/*
 * Converts PromotionProductsListResult, a page of products plus filter results, to and from JSON
 * with Moshi. Each field goes through an adapter built once from the given Moshi instance. Both
 * fields are required on read and are written in the order products, filters.
 */
package com.obdalio.promotions.data

import com.obdalio.services.product.data.ProductListPage
import com.obdalio.services.product.filters.FilterResults
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PromotionProductsListResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionProductsListResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "filters")

    private val productListPageAdapter: JsonAdapter<ProductListPage> = moshi.adapter(ProductListPage::class.java,
            emptySet(), "products")

    private val filterResultsAdapter: JsonAdapter<FilterResults> = moshi.adapter(FilterResults::class.java,
            emptySet(), "filters")

    /**
     * Capacity 49 matches the built text: a 21-character prefix, a 27-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PromotionProductsListResult").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionProductsListResult? {
        var products: ProductListPage? = null
        var filters: FilterResults? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both fields reject an explicit JSON null here, and a key seen twice keeps its
                // last value.
                0 -> products = productListPageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                1 -> filters = filterResultsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filters", "filters", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent, the read fails and names the missing property instead of
        // returning a partial result.
        return PromotionProductsListResult(products ?: throw Util.missingProperty("products", "products",
                reader), filters ?: throw Util.missingProperty("filters", "filters", reader))
    }

    override fun toJson(writer: JsonWriter, value: PromotionProductsListResult?) {
        // To handle null, wrap this adapter with nullSafe(); it does not write null as a JSON
        // null.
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
