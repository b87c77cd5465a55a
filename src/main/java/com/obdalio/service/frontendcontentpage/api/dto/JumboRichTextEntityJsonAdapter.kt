/*
 * Reads and writes JumboRichTextEntity as a JSON object with Moshi. fromJson walks the object's
 * names once and hands each known field to a per-field adapter obtained from the shared Moshi
 * instance. It also records in a bit mask which defaulted fields appeared. A missing or null
 * properties or type fails the read. An absent children or attributes falls back to the class
 * defaults through a cached reflective constructor.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity.JumPaddingAttributes
import com.obdalio.service.frontendcontentpage.api.dto.JumboRichTextEntity.JumboRichTextProperties
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboRichTextEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboRichTextEntity>() {
    /**
     * The order fixes the index that selectName returns: properties 0, type 1, children 2,
     * attributes 3. This matches the when branches and the parameter positions used as mask bits.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("properties", "type", "children", "attributes")

    private val jumboRichTextPropertiesAdapter: JsonAdapter<JumboRichTextProperties> =
            moshi.adapter<JumboRichTextProperties>(JumboRichTextProperties::class.java,
            emptySet(), "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val nullableListOfFrontendContentPageEntityAdapter:
            JsonAdapter<List<FrontendContentPageEntity>?> =
            moshi.adapter<List<FrontendContentPageEntity>?>(Types.newParameterizedType(List::class.java,
            FrontendContentPageEntity::class.java), emptySet(), "children")

    private val nullableJumPaddingAttributesAdapter: JsonAdapter<JumPaddingAttributes?> =
            moshi.adapter<JumPaddingAttributes?>(JumPaddingAttributes::class.java, emptySet(),
            "attributes")

    @Volatile
    private var constructorRef: Constructor<JumboRichTextEntity>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("JumboRichTextEntity").append(')') }

    override fun fromJson(reader: JsonReader): JumboRichTextEntity {
        var properties: JumboRichTextProperties? = null
        var type: String? = null
        var children: List<FrontendContentPageEntity>? = null
        var attributes: JumPaddingAttributes? = null
        // With every bit set, every parameter takes its default, and clearing bit n marks
        // parameter n as supplied. Only bits 2 and 3 are ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    properties = jumboRichTextPropertiesAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, naming the field
                    // and the reader path.
                    if (properties == null) {
                        throw Util.unexpectedNull("properties", "properties", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is JSON null, so an explicit null counts as
                    // supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader on the next name, so
                    // unknown fields are ignored instead of failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both children and attributes
        // appeared, so the plain constructor suffices. If only properties and type appear, mask
        // stays -1 and the reflective branch runs.
        if (mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return JumboRichTextEntity(
                properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                children = children,
                attributes = attributes) as JumboRichTextEntity
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<JumboRichTextEntity> = this.constructorRef ?:
                    JumboRichTextEntity::class.java.getDeclaredConstructor(JumboRichTextProperties::class.java, String::class.java, List::class.java, JumPaddingAttributes::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters still take defaults. For example,
            // 0xfffffffb (children seen, attributes absent) defaults attributes. The trailing null
            // fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                children,
                attributes, mask,
                null)
        }
    }

    /**
     * Rejects a null value, so nullable use needs nullSafe(). All four names are always written in
     * the same order.
     */
    override fun toJson(writer: JsonWriter, value_: JumboRichTextEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        jumboRichTextPropertiesAdapter.toJson(writer, value_.properties)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("children")
        nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
