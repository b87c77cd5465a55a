/*
 * Converts JumText to and from JSON with Moshi, handing the attributes object and the children
 * list to adapters taken from the shared Moshi instance. Parsing accepts names in any order, skips
 * unknown ones, and records in a bit mask whether children appeared. That mask decides between the
 * direct constructor and a defaults constructor found by reflection and cached after first use.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumTextJsonAdapter(moshi: Moshi) : JsonAdapter<JumText>() {
    /**
     * selectName returns 0 for "attributes", 1 for "children" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "children")

    private val jumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageObject.JumPaddingAttributes> =
            moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
            "attributes")

    private val nullableListOfFrontendContentPageObjectAdapter:
            JsonAdapter<List<FrontendContentPageObject>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FrontendContentPageObject::class.java), emptySet(), "children")

    @Volatile
    private var constructorRef: Constructor<JumText>? = null


    /**
     * Capacity 29 is exactly the length of "GeneratedJsonAdapter(JumText)".
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("JumText").append(')')
        }


    override fun fromJson(reader: JsonReader): JumText {
        var result0: FrontendContentPageObject.JumPaddingAttributes? = null
        var result1: List<FrontendContentPageObject>? = null
        // All bits start set, meaning use the default. Bit 1 (0x2) stands for children and is
        // cleared once that name is read.
        var seenBits: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here; an absent key is caught after the loop by
                    // missingProperty.
                    result0 = this.jumPaddingAttributesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                }
                1 -> {
                    result1 = this.nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
                    // $mask is inverted
                    seenBits = seenBits and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // With children present, the mask is -1 with 0x2 cleared, which is -3, so the plain
        // constructor runs. Without it, the mask stays -1 and children takes its default of null.
        return if (seenBits == -0x3) {
            // All parameters with defaults are set, invoke the constructor directly
            JumText(
                    attributes = result0 ?: throw Util.missingProperty("attributes", "attributes", reader),
                    children = result1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JumText> =
                    this.constructorRef ?: JumText::class.java.getDeclaredConstructor(
                    FrontendContentPageObject.JumPaddingAttributes::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passing seenBits as the mask lets the constructor fill in defaults for every bit
            // still set.
            localConstructor.newInstance(
                    result0 ?: throw Util.missingProperty("attributes", "attributes", reader),
                    result1,
                    seenBits,
                    /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Both names are always written; whether a null children list appears in the output depends on
     * the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: JumText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        this.jumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("children")
        this.nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
