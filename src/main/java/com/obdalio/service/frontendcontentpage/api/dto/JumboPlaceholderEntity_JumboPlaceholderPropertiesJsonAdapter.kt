/*
 * Reads and writes JumboPlaceholderProperties as a JSON object with one optional "component" key,
 * skipping any other keys. A one-bit mask records whether the key was present. If it was, the data
 * class constructor is called directly. Otherwise a constructor found by reflection and cached in
 * constructorRef lets the declared default supply the value.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JumboPlaceholderEntity_JumboPlaceholderPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboPlaceholderEntity.JumboPlaceholderProperties>() {
    private val options: JsonReader.Options = JsonReader.Options.of("component")

    /**
     * The adapter is nullable, so "component": null is accepted and kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "component")

    @Volatile
    private var constructorRef: Constructor<JumboPlaceholderEntity.JumboPlaceholderProperties>? = null

    override fun toString(): String = StringBuilder(71)
        .append("GeneratedJsonAdapter(JumboPlaceholderEntity.JumboPlaceholderProperties)")
        .toString()

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): JumboPlaceholderEntity.JumboPlaceholderProperties {
        reader.beginObject()
        var component: String? = null
        // The default-argument bit is cleared once "component" has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    component = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks component as given, even when its value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"component":"banner"} leaves mask0 at 0xfffffffe and takes the direct path,
        // while {} leaves it at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return JumboPlaceholderEntity.JumboPlaceholderProperties(component = component)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JumboPlaceholderEntity.JumboPlaceholderProperties> =
                this.constructorRef
                    ?: JumboPlaceholderEntity.JumboPlaceholderProperties::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Passing mask0 with bit 0 set tells the constructor to use the default for component,
            // and the final null fills the marker parameter.
            return localConstructor.newInstance(component, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JumboPlaceholderEntity.JumboPlaceholderProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("component")
        // The key is always written, and the nullable adapter handles a null component.
        nullableStringAdapter.toJson(writer, value_.component)
        writer.endObject()
    }
}
