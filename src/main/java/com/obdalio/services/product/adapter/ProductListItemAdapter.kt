/*
 * Moshi adapter for the ProductListItem interface type. The companion factory returns it only when
 * Moshi asks for exactly that type. Reading always decodes into ProductListItemImpl, and writing
 * delegates to the adapter for the value's runtime class.
 */
package com.obdalio.services.product.adapter

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ProductListItemAdapter(private val moshi: Moshi) : JsonAdapter<ProductListItem>() {
    companion object FACTORY : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Matches by exact type equality and ignores annotations; for any other type it
            // returns null, so Moshi moves on to its next factory.
            return if (type == ProductListItem::class.java) ProductListItemAdapter(moshi) else null
        }
    }

    /**
     * If the ProductListItemImpl adapter yields null for a JSON null, the non-null cast throws.
     */
    override fun fromJson(reader: JsonReader): ProductListItem =
        moshi.adapter(ProductListItemImpl::class.java).fromJson(reader) as ProductListItem

    override fun toJson(writer: JsonWriter, value: ProductListItem?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Pass through to the open polymorphic type (e.g. ProductListItemImpl instead of just ProductListItem)
            moshi.adapter(value.javaClass).toJson(writer, value)
        }
    }
}
