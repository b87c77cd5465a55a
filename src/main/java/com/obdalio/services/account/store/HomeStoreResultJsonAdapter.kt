/*
 * Converts HomeStoreResult to and from a JSON object with a single "store" key and hands the value
 * to an adapter that Moshi builds for InfoItem<Store>. The constructor has no defaults, so unlike
 * the HomeStoreInfo adapter this one needs no bitmask.
 */
package com.obdalio.services.account.store

import com.obdalio.base.data.InfoItem
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeStoreResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeStoreResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("store")

    /**
     * Asks for the parameterized type, so Moshi resolves an adapter for InfoItem with Store as its
     * type argument rather than for a raw InfoItem.
     */
    private val nullableInfoItemOfStoreAdapter: JsonAdapter<InfoItem<Store>?> = moshi.adapter<InfoItem<Store>?>(
        Types.newParameterizedType(InfoItem::class.java, Store::class.java), emptySet(), "store")

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("HomeStoreResult").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HomeStoreResult {
        // Stays null when the "store" key is absent, so the result then has a null store.
        var store: InfoItem<Store>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> store = this.nullableInfoItemOfStoreAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeStoreResult(
			store
        )
    }

    /**
     * Always writes the "store" key, even when store is null; passing a null result throws.
     */
    override fun toJson(writer: JsonWriter, value_: HomeStoreResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store")
        this.nullableInfoItemOfStoreAdapter.toJson(writer, value_.store)

        writer.endObject()
    }
}
