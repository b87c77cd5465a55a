/*
 * Reads and writes a JumboListOverviewEntity as a JSON object with the keys "properties", "type",
 * "children" and "attributes", passing each value to a Moshi adapter that is fetched once when
 * this adapter is built. fromJson collects the four values in any order and skips unknown keys. It
 * also tracks in a bit mask which optional keys appeared, and that mask decides whether the entity
 * is built through its plain constructor or through a reflectively found constructor that fills in
 * defaults. toJson writes the four keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JumboListOverviewEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboListOverviewEntity>() {

    /**
     * The order of this list fixes the indexes selectName returns, so the when branches 0 to 3 in
     * fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "properties",
            "type",
            "children",
            "attributes"
    )

    private val jumboListOverviewPropertiesAdapter: JsonAdapter<JumboListOverviewEntity.JumboListOverviewProperties> =
        moshi.adapter(JumboListOverviewEntity.JumboListOverviewProperties::class.java, emptySet(), "properties")

    /**
     * This adapter is not nullable, so a JSON null for "type" yields null, which fromJson turns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableListOfFrontendContentPageEntityAdapter: JsonAdapter<List<FrontendContentPageEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FrontendContentPageEntity::class.java),
            emptySet(),
            "children"
        )

    private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
        moshi.adapter(
            FrontendContentPageEntity.JumPaddingAttributes::class.java,
            emptySet(),
            "attributes"
        )

    @Volatile
    private var constructorRef: Constructor<JumboListOverviewEntity>? = null

    override fun toString(): String = StringBuilder(45)
            .append("GeneratedJsonAdapter(JumboListOverviewEntity)")
            .toString()

    override fun fromJson(reader: JsonReader): JumboListOverviewEntity {
        reader.beginObject()
        var properties: JumboListOverviewEntity.JumboListOverviewProperties? = null
        var type: String? = null
        var children: List<FrontendContentPageEntity>? = null
        var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
        // Bits of the default-argument mask are cleared for each optional property that was read
        var mask0 = -1
        // Example: {"type":"x","properties":{},"children":[]} clears only the children bit,
        // leaving mask0 at 0xfffffffb, so the defaults path below runs and attributes takes its
        // default.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    properties = jumboListOverviewPropertiesAdapter.fromJson(reader)
                    if (properties == null) {
                        throw Util.unexpectedNull(
                            "properties",
                            "properties",
                            reader
                        )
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
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and stays null instead of taking the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // This is equal only when both optional keys were read. Required keys never touch the
        // mask, so their absence is caught by the missingProperty checks instead.
        if (mask0 == 0xfffffff3.toInt()) {
            return JumboListOverviewEntity(
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                children,
                attributes
            )
        } else {
            // Some optional properties were absent, so the synthetic defaults constructor is used
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JumboListOverviewEntity> =
                this.constructorRef ?:
                    JumboListOverviewEntity::class.java.getDeclaredConstructor(
                        JumboListOverviewEntity.JumboListOverviewProperties::class.java, String::class.java,
                        List::class.java,
                        FrontendContentPageEntity.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The trailing arguments are the mask, whose set bits mark the parameters to default,
            // and null for the marker parameter.
            return localConstructor.newInstance(
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                children,
                attributes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JumboListOverviewEntity?) {
        // Null values are rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        jumboListOverviewPropertiesAdapter.toJson(writer, value_.properties)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("children")
        nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
