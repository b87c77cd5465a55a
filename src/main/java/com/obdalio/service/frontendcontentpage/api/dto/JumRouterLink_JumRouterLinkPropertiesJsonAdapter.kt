/*
 * Converts JumRouterLinkProperties to and from a JSON object with the keys wrapInLink and to, both
 * of which may be omitted. fromJson tracks in a bit mask which keys were present. It picks the
 * primary constructor when both were present, and otherwise a cached reflected defaults
 * constructor. toJson always writes both keys.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class JumRouterLink_JumRouterLinkPropertiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<JumRouterLink.JumRouterLinkProperties>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wrapInLink", "to")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "wrapInLink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "to")

    override fun toString(): String = "GeneratedJsonAdapter(JumRouterLink.JumRouterLinkProperties)"

    override fun fromJson(reader: JsonReader): JumRouterLink.JumRouterLinkProperties {
        // Starts as false rather than null, so the defaults branch can pass a non-null value for
        // the primitive parameter even when the key is missing. The mask then tells the
        // constructor to use the default.
        var wrapInLink: Boolean? = false
        var to: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // wrapInLink may be omitted but not given as null: an explicit JSON null
                    // throws.
                    wrapInLink = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("wrapInLink", "wrapInLink", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for to is accepted and ends as null, the same as an absent key.
                    to = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used directly
        return if (mask0 == 0xfffffffc.toInt()) {
            // Example: with both keys read, -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc, so the
            // primary constructor is used and the cast is safe.
            JumRouterLink.JumRouterLinkProperties(
                wrapInLink = wrapInLink as Boolean,
                to = to
            )
        } else {
            // Otherwise use the synthetic defaults constructor with the mask of missing parameters
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<JumRouterLink.JumRouterLinkProperties> = this.constructorRef ?:
                    JumRouterLink.JumRouterLinkProperties::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With only to present the mask is 0xfffffffd. Bit 0 is still set, so the declared
            // default false is used for wrapInLink. The trailing null fills the marker parameter.
            constructor.newInstance(
                wrapInLink,
                to,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JumRouterLink.JumRouterLinkProperties?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wrapInLink")
        booleanAdapter.toJson(writer, value.wrapInLink)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value.to)
        writer.endObject()
    }

    /**
     * The constructor is looked up once and reused. It is volatile so the cached value is visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<JumRouterLink.JumRouterLinkProperties>? = null
}
