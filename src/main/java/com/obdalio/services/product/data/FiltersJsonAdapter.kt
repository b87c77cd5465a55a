/*
 * Converts Filters to and from JSON with Moshi while keeping the Kotlin defaults of Filters for
 * keys missing from the input. fromJson clears one mask bit for each key it reads. It then calls
 * the plain constructor or, if any key was missing, the defaults constructor found by reflection
 * and cached in constructorRef. toJson always writes both keys.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FiltersJsonAdapter(moshi: Moshi) : JsonAdapter<Filters>() {

    private val options = JsonReader.Options.of("data", "activeFilterCount")

    private val listOfSearchFilterAdapter = moshi.adapter<List<SearchFilter>>(
        Types.newParameterizedType(List::class.java, SearchFilter::class.java),
        emptySet(),
        "data"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "activeFilterCount"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Filters)"
    }

    override fun fromJson(reader: JsonReader): Filters {
        reader.beginObject()

        var data_: List<SearchFilter>? = null
        // This 0 is never used when the key is absent, because the set mask bit makes the defaults
        // constructor apply UNKNOWN_COUNT.
        var activeFilterCount: Int? = 0
        // All bits start set, meaning every parameter takes its default; bit 0 stands for data and
        // bit 1 for activeFilterCount.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfSearchFilterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    activeFilterCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activeFilterCount", "activeFilterCount", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, so it matches only when both keys were read.
        // For example, reading only data gives 0xFFFFFFFE, so bit 1 stays set and
        // activeFilterCount becomes -1.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // Both optional arguments were read, so the constructor can be called directly.
            Filters(
                data_!!, activeFilterCount!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Filters> = this.constructorRef ?: Filters::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments are the two fields, the mask and a null marker; a null data_ with bit
            // 0 set becomes emptyList.
            localConstructor.newInstance(
                data_,
                activeFilterCount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Filters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfSearchFilterAdapter.toJson(writer, value_.data)

        writer.name("activeFilterCount")
        intAdapter.toJson(writer, value_.activeFilterCount)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Filters>? = null
}
