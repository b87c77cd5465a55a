/*
 * Converts HomeStoreInfo to and from a JSON object with the keys "id" and "complexNumber", using
 * one nullable String adapter for both. fromJson records in a bitmask which keys appeared. When
 * both appeared it calls the primary constructor. Otherwise it calls, through reflection, the
 * constructor that takes a mask and a marker, and caches that constructor, so any missing field
 * gets the class default.
 */
package com.obdalio.services.account.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter for [HomeStoreInfo].
 */
class HomeStoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeStoreInfo>() {

    /**
     * selectName returns an index in this order: 0 for "id", 1 for "complexNumber", and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "complexNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "id")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("HomeStoreInfo").append(')')
        }
    }

    /**
     * Volatile so that a constructor found on one thread is visible to other threads; if two
     * threads race, each only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HomeStoreInfo>? = null
    override fun fromJson(reader: JsonReader): HomeStoreInfo? {
        // Starts with all bits set; bit 0 is cleared when id is read and bit 1 when complexNumber
        // is read, and a bit still set tells the defaults constructor to use that parameter's
        // default.
        var bitmask = -1
        var id: String? = null
        var complexNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)

                    bitmask = bitmask and (1.inv())
                }
                1 -> {
                    complexNumber = this.nullableStringAdapter.fromJson(reader)

                    bitmask = bitmask and (2.inv())
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with its two low bits cleared, which means both keys were seen; if only
        // "id" was present, the mask is -2 and the reflective path is taken.
        if (bitmask == 0xFFFFFFFC.toInt()) {
            return HomeStoreInfo(id, complexNumber)
        }

        // Some fields are missing: use the synthetic constructor that applies the defaults
        val localConstructor = this.constructorRef
            ?: HomeStoreInfo::class.java.getDeclaredConstructor(
			        String::class.java, 
			        String::class.java,
			        Int::class.javaPrimitiveType!!,
			        Util.DEFAULT_CONSTRUCTOR_MARKER
			    ).also { this.constructorRef = it }
        return localConstructor.newInstance(
			id,
			complexNumber,
			bitmask,
			null 
        )
    }

    /**
     * Always writes both keys and writes JSON null for a null field; passing a null value throws
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HomeStoreInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)

        writer.name("complexNumber")
        this.nullableStringAdapter.toJson(writer, value_.complexNumber)

        writer.endObject()
    }
}
