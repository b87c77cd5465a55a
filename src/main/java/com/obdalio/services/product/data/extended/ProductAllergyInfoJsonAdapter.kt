/*
 * Converts ProductAllergyInfo to and from a JSON object with three nullable string keys. fromJson
 * reads the keys in any order and records in a bit mask which ones appeared. If all three were
 * present it calls the primary constructor directly; otherwise it calls the Kotlin defaults
 * constructor through reflection, so absent keys take the class's declared defaults. That
 * constructor is looked up once and cached in a volatile field. toJson writes the three names in a
 * fixed order.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductAllergyInfoJsonAdapter(
    moshi: Moshi
) : com.squareup.moshi.JsonAdapter<ProductAllergyInfo>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the branches 0, 1 and 2 in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("allergiesAlert", "allergyText",
            "moreAboutAllergies")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "allergiesAlert")

    /**
     * Filled on the first read that lacks a key. Two threads may both perform the lookup, which
     * only repeats the reflection call, and volatile makes the stored reference visible to other
     * threads.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<ProductAllergyInfo>?
            = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("ProductAllergyInfo").append(')')
        }
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ProductAllergyInfo {
        var allergiesAlert: String? = null
        var allergyText: String? = null
        var moreAboutAllergies: String? = null
        // All bits start set, and each key found clears its own bit (0x1, 0x2, 0x4). A bit still
        // set tells the defaults constructor to use the declared default for that parameter. A key
        // given as JSON null still clears its bit, so the field is set to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allergiesAlert = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    allergyText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    moreAboutAllergies = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the low three bits are all cleared, so every key was present. For
        // example, JSON with only allergyText gives -1 and not 0x2, which is 0xfffffffd, so the
        // reflective path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return ProductAllergyInfo(
                allergiesAlert,
                allergyText,
                moreAboutAllergies
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
            val constructorRef: Constructor<ProductAllergyInfo>
            =
                    if (localConstructorRef == null) {
            // The defaults constructor takes the three fields, then the int mask, then a marker
            // parameter that sets it apart from the primary constructor.
            this.constructorRef = ProductAllergyInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef!!
            } else {
                localConstructorRef
            }
            // The mask is passed as the int argument, and the null fills the marker parameter.
            return constructorRef.newInstance(
                    allergiesAlert,
                    allergyText,
                    moreAboutAllergies,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ProductAllergyInfo?) {
        // A null value is rejected here rather than written, so callers that may hold null must
        // use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("allergiesAlert")
        nullableStringAdapter.toJson(writer, value_.allergiesAlert)
        writer.name("allergyText")
        nullableStringAdapter.toJson(writer, value_.allergyText)
        writer.name("moreAboutAllergies")
        nullableStringAdapter.toJson(writer, value_.moreAboutAllergies)
        writer.endObject()
    }
}
