/*
 * Moshi adapter that converts JumGrid to and from a JSON object with optional "children" and
 * "attributes" keys, and hands each value to an adapter taken from the Moshi instance. fromJson
 * records which keys appeared in a bitmask. If both keys appeared, it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor, which it finds by
 * reflection and caches, so absent fields take their declared defaults.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumGridJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumGrid>() {
    /**
     * The index order matters: selectName returns 0 for "children" and 1 for "attributes", which
     * matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("children", "attributes")

    private val nullableListOfFrontendContentPageObjectAdapter: JsonAdapter<List<FrontendContentPageObject>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FrontendContentPageObject::class.java),
            emptySet(), "children")

    private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
        moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(), "attributes")

    @Volatile
    private var constructorRef: Constructor<JumGrid>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("JumGrid").append(')')
    }

    override fun fromJson(reader: JsonReader): JumGrid {
        var children: List<FrontendContentPageObject>? = null
        var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
        // All bits start set, and each key that is read clears its bit, so a bit that is still set
        // marks a parameter that was absent and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    children = nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning bits 0 and 1 are cleared and both keys were present. If only
        // "children" arrived, mask0 is -2, bit 1 stays set, and the else branch lets attributes
        // default.
        if (mask0 == 0xfffffffc.toInt()) {
            return JumGrid(
                children = children,
                attributes = attributes
            )
        } else {
            // The synthetic constructor takes both fields, the mask and a marker; it is looked up
            // only on the first read with a missing key and is then reused from constructorRef.
            val localConstructor: Constructor<JumGrid> = this.constructorRef ?:
                    JumGrid::class.java.getDeclaredConstructor(List::class.java,
                        FrontendContentPageObject.JumPaddingAttributes::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(children, attributes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JumGrid?) {
        // A null JumGrid is rejected instead of being written as JSON null, so callers that need
        // null output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
