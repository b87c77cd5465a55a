/*
 * Converts JumboButtonEntity to and from JSON with Moshi, handing each field to an adapter
 * obtained from the Moshi instance at construction. Reading accepts the four keys in any order and
 * records in a bit mask which optional keys appeared. It then builds the entity through the
 * primary constructor or, when an optional key was absent, through the Kotlin default-argument
 * constructor found by reflection and cached. Writing emits the four keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboButtonEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboButtonEntity>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is properties, 1 is type, 2
     * is attributes and 3 is children.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("properties", "type", "attributes", "children")
    private val jumboButtonPropertiesAdapter:
            JsonAdapter<JumboButtonEntity.JumboButtonProperties> =
            moshi.adapter(JumboButtonEntity.JumboButtonProperties::class.java, emptySet(),
                "properties")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")
    private val nullableJumPaddingAttributesAdapter:
            JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
            moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java,
                    emptySet(), "attributes")
    private val nullableListOfFrontendContentPageEntityAdapter:
            JsonAdapter<List<FrontendContentPageEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FrontendContentPageEntity::class.java), emptySet(), "children")

    @Volatile
    private var constructorRef: Constructor<JumboButtonEntity>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JumboButtonEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): JumboButtonEntity {
        var properties: JumboButtonEntity.JumboButtonProperties? = null
        var type: String? = null
        var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
        var children: List<FrontendContentPageEntity>? = null

        reader.beginObject()
        // All bits set means every parameter takes its default; clearing bit n marks constructor
        // parameter n as supplied, and only bits 2 and 3 are ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, whereas a missing key fails
                // later through missingProperty.
                0 -> properties = jumboButtonPropertiesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("properties", "properties", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that null is passed
                    // instead of the default.
                    mask = mask and 0x4.inv() }
                3 -> {
                    children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
                    mask = mask and 0x8.inv() }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: -1 with bits 2 and 3 cleared is 0xfffffff3, so both optional keys were read;
        // with only attributes read, the mask is 0xfffffffb and the reflective path runs.
        if (mask == 0xfffffff3.toInt()) {
            // Both optional arguments were present, so the primary constructor can be
            // called directly.
            return JumboButtonEntity(
                    properties = properties ?: throw Util.missingProperty("properties",
            "properties", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    attributes = attributes,
                    children = children
            )
        }

        // There's at least one constructor argument that is optional and hence
        // the default value of the field has to be used if that argument is
        // absent from the JSON.
        // Reflection is used if and only if at least one optional argument is absent.
        val localConstructorRef = constructorRef ?: JumboButtonEntity::class.java
                .getDeclaredConstructor(JumboButtonEntity.JumboButtonProperties::class.java,
                        String::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // This ensures that `DEFAULT_CONSTRUCTOR_MARKER` is not typed as `Unit!`.
        val defaultConstructorMarker: Any? = null
        // The synthetic constructor substitutes the declared default for each parameter whose mask
        // bit is still set, so an unread attributes or children key becomes null.
        return localConstructorRef.newInstance(
            properties ?: throw Util.missingProperty("properties", "properties", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            attributes,
            children,
            mask,
            defaultConstructorMarker
        )
    }

    /**
     * Each key is always named, in this order; whether null attributes or children reach the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: JumboButtonEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("properties")
        jumboButtonPropertiesAdapter.toJson(writer, value_.properties)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)

        writer.name("children")
        nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)

        writer.endObject()
    }
}
