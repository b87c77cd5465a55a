/*
 * Converts Results to and from a JSON object with one "geometry" key, handing the nested value to
 * Moshi's Geometry adapter. Reading records in a bitmask whether the key appeared. When the key is
 * absent, the Kotlin default is applied through the reflective defaults constructor, which is
 * cached after first use. Writing always emits the key.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ResultsJsonAdapter(moshi: Moshi) : JsonAdapter<Results>() {
    /**
     * Key lookup returns 0 for geometry and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geometry")

    private val nullableGeometryAdapter: JsonAdapter<Geometry?> = moshi.adapter(Geometry::class.java, emptySet(),
        "geometry")

    /**
     * The defaults constructor is cached here; it is volatile so other threads see it once set,
     * and a race only causes a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Results>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Results").append(')')
    }

    override fun fromJson(reader: JsonReader): Results {
        var geometry: Geometry? = null
        // Every bit set means no parameter has been read yet; bit 0 stands for geometry.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geometry = nullableGeometryAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is kept rather
                    // than replaced by the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared means geometry was present, so the primary constructor is called directly;
        // for example, {"geometry":{}} leaves the mask at -2.
        if (mask0 == 0xfffffffe.toInt()) {
            return Results(
                geometry
            )
        } else {
            // The volatile field is read once into a local so the check and the use see the same
            // value.
            val localConstructorRef = constructorRef
            val constructor: Constructor<Results> = localConstructorRef ?:
            Results::class.java.getDeclaredConstructor(Geometry::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The mask tells the synthetic constructor which parameters take their defaults, and
            // the trailing null fills the marker slot.
            return constructor.newInstance(
                geometry,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Results?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when geometry is null; how that null appears is left to the
        // writer and the Geometry adapter.
        writer.name("geometry")
        nullableGeometryAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }
}
