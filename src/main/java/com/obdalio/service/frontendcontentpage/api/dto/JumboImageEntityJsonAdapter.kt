/*
 * Moshi adapter that reads and writes JumboImageEntity as a JSON object with the keys properties,
 * type, children and attributes. fromJson matches each key by its index in options and hands each
 * value to a per-field adapter built from the Moshi instance. It also records in mask0 which
 * optional keys appeared. It then builds the entity through the primary constructor, or through
 * the Kotlin default-arguments constructor, which it looks up by reflection and caches in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboImageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<JumboImageEntity>() {
    /**
     * selectName returns an index into this list, so the key order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("properties", "type", "children", "attributes")

    private val jumboImagePropertiesAdapter: JsonAdapter<JumboImageEntity.JumboImageProperties> =
        moshi.adapter(JumboImageEntity.JumboImageProperties::class.java, emptySet(), "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableListOfFrontendContentPageEntityAdapter: JsonAdapter<List<FrontendContentPageEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FrontendContentPageEntity::class.java),
            emptySet(), "children")

    private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
        moshi.adapter<FrontendContentPageEntity.JumPaddingAttributes?>(
            FrontendContentPageEntity.JumPaddingAttributes::class.java, emptySet(), "attributes")

    /**
     * Filled the first time the default-arguments path runs and reused after that; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<JumboImageEntity>? = null
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JumboImageEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): JumboImageEntity {
        var properties: JumboImageEntity.JumboImageProperties? = null
        var type: String? = null
        var children: List<FrontendContentPageEntity>? = null
        var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
        // All bits set means every parameter takes its default; reading children clears bit 2 and
        // reading attributes clears bit 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    properties = this.jumboImagePropertiesAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once, and the error names that
                    // field.
                    if (properties == null) {
                        throw Util.unexpectedNull("properties", "properties", reader)
                    }
                }

                1 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    children = this.nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed instead of the default.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    attributes = this.nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the bits for 4 and 8 cleared is -13, so both optional keys were present and the
        // primary constructor can take every value.
        if (mask0 == -13) {
            // Required keys that never appeared are reported only after endObject, once the whole
            // object has been read.
            if (properties == null) {
                throw Util.missingProperty("properties", "properties", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return JumboImageEntity(properties, type, children, attributes)
        } else {
            val cnstrft = this.constructorRef
            // The parameter types must match the default-arguments constructor: the four fields,
            // then the int mask and the marker. MutableList maps to java.util.List.
            val localConstructor: Constructor<JumboImageEntity> = cnstrft ?: JumboImageEntity::class.java
                .getDeclaredConstructor(
                    JumboImageEntity.JumboImageProperties::class.java, String::class.java, MutableList::class.java,
                    FrontendContentPageEntity.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            if (properties == null) {
                throw Util.missingProperty("properties", "properties", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            // The trailing null fills the marker slot, and the mask tells the constructor which of
            // children and attributes take their defaults.
            return localConstructor.newInstance(properties, type, children, attributes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JumboImageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        this.jumboImagePropertiesAdapter.toJson(writer, value_.properties)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("children")
        this.nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
        writer.name("attributes")
        this.nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
