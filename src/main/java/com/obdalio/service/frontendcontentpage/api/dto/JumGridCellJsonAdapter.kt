/*
 * Converts JumGridCell to and from JSON, giving each of its three fields to its own Moshi adapter.
 * Reading accepts the fields in any order, skips unknown names and records in a bit mask which
 * defaulted fields appeared. The mask then picks either the plain constructor or a cached
 * reflective one that fills in defaults. Writing emits all three names in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumGridCellJsonAdapter(moshi: Moshi): JsonAdapter<JumGridCell>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is properties, 1 is
     * children and 2 is attributes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("properties", "children",
            "attributes")

    private val jumGridCellPropertiesAdapter: JsonAdapter<JumGridCell.JumGridCellProperties> =
            moshi.adapter(JumGridCell.JumGridCellProperties::class.java, emptySet(), "properties")

    private val nullableListOfFrontendContentPageObjectAdapter: JsonAdapter<List<FrontendContentPageObject>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            FrontendContentPageObject::class.java), emptySet(), "children")

    private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
            moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(), "attributes")

    /**
     * The default-filling constructor is cached after its first lookup. Concurrent first reads may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<JumGridCell>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JumGridCell)"

    override fun fromJson(reader: JsonReader): JumGridCell {
        // All bits start set, and a set bit marks a parameter still to be defaulted. Bit value 2
        // is children and bit value 4 is attributes. Properties has no default, so bit 0 is never
        // cleared.
        var mask0 = -1
        var properties: JumGridCell.JumGridCellProperties? = null
        var children: List<FrontendContentPageObject>? = null
        var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for properties fails here, while a missing properties
                // field fails after the loop.
                0 -> properties = jumGridCellPropertiesAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("properties", "properties", reader)
                1 -> {
                    children = nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both defaulted fields were seen, the mask is -1 & ~2 & ~4 = -7, every argument is
        // known and the direct constructor runs. When only properties and children are present,
        // the mask is -3 and bit 4 stays set. The reflective path then lets the default supply
        // attributes.
        return if (mask0 == -7) {
            JumGridCell(
                    properties = properties ?: throw Util.missingProperty("properties", "properties",
                            reader),
                    children = children,
                    attributes = attributes
            )
        } else {
            val localConstructor: Constructor<JumGridCell> = this.constructorRef ?:
            JumGridCell::class.java.getDeclaredConstructor(JumGridCell.JumGridCellProperties::class.java,
                    List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the synthetic constructor's layout: the three fields, then the
            // mask, then the marker slot passed as null.
            localConstructor.newInstance(
                    properties ?: throw Util.missingProperty("properties", "properties", reader),
                    children,
                    attributes,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JumGridCell?) {
        // A null value is rejected rather than written. Callers that need null output wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        jumGridCellPropertiesAdapter.toJson(writer, value_.properties)
        // The name is written even when children or attributes is null. Whether a null pair
        // appears depends on the writer's serializeNulls setting.
        writer.name("children")
        nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
