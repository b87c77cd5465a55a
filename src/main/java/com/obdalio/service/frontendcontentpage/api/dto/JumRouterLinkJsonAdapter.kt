/*
 * Converts JumRouterLink to and from a JSON object with the keys properties, children and
 * attributes. Each value is handed to an adapter obtained from the supplied Moshi instance.
 * Reading records in a bit mask which defaulted keys appeared. It then builds the object through
 * the primary constructor, or through a reflected defaults constructor that is cached after its
 * first lookup. Writing emits all three keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class JumRouterLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumRouterLink>() {
    /**
     * The index order here matches the branches in fromJson: 0 is properties, 1 is children and 2
     * is attributes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("properties", "children",
        "attributes")

    private val jumRouterLinkPropertiesAdapter: JsonAdapter<JumRouterLink.JumRouterLinkProperties> =
        moshi.adapter<JumRouterLink.JumRouterLinkProperties>(JumRouterLink.JumRouterLinkProperties::class.java,
        emptySet(), "properties")

    private val nullableListOfFrontendContentPageObjectAdapter:
            JsonAdapter<List<FrontendContentPageObject>?> =
        moshi.adapter<List<FrontendContentPageObject>?>(Types.newParameterizedType(List::class.java,
            FrontendContentPageObject::class.java), emptySet(), "children")

    private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
        moshi.adapter<FrontendContentPageObject.JumPaddingAttributes?>(
            FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
        "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(JumRouterLink)"

    override fun fromJson(reader: JsonReader): JumRouterLink {
        var properties: JumRouterLink.JumRouterLinkProperties? = null
        var children: List<FrontendContentPageObject>? = null
        var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
        // Starts with every bit set. Bit 1 (children) and bit 2 (attributes) are cleared when
        // those keys are read. Bit 0 belongs to properties, which has no default, so it stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for properties fails here. An absent key fails later
                    // with a missing-property error.
                    properties = jumRouterLinkPropertiesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("properties", "properties", reader)
                }
                1 -> {
                    children = nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Keys not in options select -1 and are skipped along with their value, so
                    // extra JSON fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used directly
        if (mask0 == 0xfffffff9.toInt()) {
            // Example: with both optional keys present, -1 & 0xfffffffd & 0xfffffffb = 0xfffffff9,
            // which selects this branch.
            return JumRouterLink(
                properties = properties ?: throw Util.missingProperty("properties", "properties",
                    reader),
                children = children,
                attributes = attributes
            )
        } else {
            // Otherwise use the synthetic defaults constructor with the mask of missing parameters
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<JumRouterLink> = this.constructorRef ?:
                    JumRouterLink::class.java.getDeclaredConstructor(JumRouterLink.JumRouterLinkProperties::class.java,
                        List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // If children was absent, its bit stays set (for example mask 0xfffffffb), and the
            // constructor substitutes the declared default null. The trailing null fills the
            // marker parameter.
            return constructor.newInstance(
                properties ?: throw Util.missingProperty("properties", "properties",
                    reader),
                children,
                attributes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JumRouterLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        jumRouterLinkPropertiesAdapter.toJson(writer, value.properties)
        writer.name("children")
        nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value.children)
        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    /**
     * The constructor is looked up once and reused. It is volatile so that a lookup done on one
     * thread is seen by others instead of being repeated.
     */
    @Volatile
    private var constructorRef: Constructor<JumRouterLink>? = null
}
