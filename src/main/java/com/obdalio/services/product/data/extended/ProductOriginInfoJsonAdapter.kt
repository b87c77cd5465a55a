/*
 * Converts ProductOriginInfo to and from a JSON object with eight optional string keys. fromJson
 * matches keys through the options table and clears one bit of a mask for each key it sees. It
 * then calls the primary constructor if all eight keys were present. Otherwise it calls Kotlin's
 * defaults constructor, which it finds by reflection and caches in constructorRef. A name's
 * position in options, its case number in fromJson and the bit that case clears must stay in step.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductOriginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOriginInfo>() {

    /**
     * selectName returns an index into this list, so that index picks both the when branch and the
     * mask bit; reordering or inserting a name means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryOfOrigin",
            "packedIn",
            "fishingArea",
            "placeOfBirth",
            "placeOfRearing",
            "heldIn",
            "placeOfSlaughter",
            "placeOfCut")

    /**
     * One adapter serves all eight properties because each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "countryOfOrigin")

    @Volatile
    private var constructorRef: Constructor<ProductOriginInfo>? = null

    override fun toString(): kotlin.String {
        return buildString {
            append("GeneratedJsonAdapter(").append("ProductOriginInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProductOriginInfo? {
        var countryOfOrigin: String? = null
        var packedIn: String? = null
        var fishingArea: String? = null
        var placeOfBirth: String? = null
        var placeOfRearing: String? = null
        var heldIn: String? = null
        var placeOfSlaughter: String? = null
        var placeOfCut: String? = null
        // All 32 bits start set, and bit n is cleared when the key at options index n is read,
        // even if its value is JSON null; a bit still set tells the defaults constructor to use
        // that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    countryOfOrigin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    packedIn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    fishingArea = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    placeOfBirth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    placeOfRearing = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    heldIn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    placeOfSlaughter = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    placeOfCut = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when bits 0 to 7 are all clear; higher bits are never touched.
        // Example: a body with only countryOfOrigin and heldIn clears bits 0 and 5, giving
        // 0xffffffde, so the else branch runs.
        if (mask == 0xffffff00.toInt()) {
            return ProductOriginInfo(
                    countryOfOrigin = countryOfOrigin,
                    packedIn = packedIn,
                    fishingArea = fishingArea,
                    placeOfBirth = placeOfBirth,
                    placeOfRearing = placeOfRearing,
                    heldIn = heldIn,
                    placeOfSlaughter = placeOfSlaughter,
                    placeOfCut = placeOfCut
            )
        } else {
            // The parameter list is eight strings, the Int mask and the marker type, matching
            // Kotlin's synthetic constructor for default arguments; if the class's properties
            // change, this list must change too or the lookup throws NoSuchMethodException.
            val localConstructorRef = this.constructorRef ?: ProductOriginInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructorRef.newInstance(countryOfOrigin,
                    packedIn,
                    fishingArea,
                    placeOfBirth,
                    placeOfRearing,
                    heldIn,
                    placeOfSlaughter,
                    placeOfCut,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Throws rather than writing null, so callers that need null wrap this adapter with
     * nullSafe(); whether a null property appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductOriginInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryOfOrigin")
        nullableStringAdapter.toJson(writer, value_.countryOfOrigin)

        writer.name("packedIn")
        nullableStringAdapter.toJson(writer, value_.packedIn)

        writer.name("fishingArea")
        nullableStringAdapter.toJson(writer, value_.fishingArea)

        writer.name("placeOfBirth")
        nullableStringAdapter.toJson(writer, value_.placeOfBirth)

        writer.name("placeOfRearing")
        nullableStringAdapter.toJson(writer, value_.placeOfRearing)

        writer.name("heldIn")
        nullableStringAdapter.toJson(writer, value_.heldIn)

        writer.name("placeOfSlaughter")
        nullableStringAdapter.toJson(writer, value_.placeOfSlaughter)

        writer.name("placeOfCut")
        nullableStringAdapter.toJson(writer, value_.placeOfCut)

        writer.endObject()
    }
}
