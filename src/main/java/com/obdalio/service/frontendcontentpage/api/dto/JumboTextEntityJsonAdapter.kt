/*
 * Converts JumboTextEntity to and from JSON. fromJson reads the three fields into locals and
 * throws when type or attributes is null or absent. It uses mask0 to track whether children
 * appeared: if so it calls the plain constructor, otherwise a cached reflective synthetic
 * constructor applies the Kotlin default. toJson writes all three names in fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboTextEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboTextEntity>() {
    /**
     * Indices 0, 1 and 2 match the when branches in fromJson, and selectName returns -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes", "children")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val jumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes> =
        moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java, emptySet(), "attributes")

    private val nullableListOfFrontendContentPageEntityAdapter: JsonAdapter<List<FrontendContentPageEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FrontendContentPageEntity::class.java), emptySet(),
            "children")

    @Volatile
    private var constructorRef: Constructor<JumboTextEntity>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(JumboTextEntity)"

    override fun fromJson(reader: JsonReader): JumboTextEntity {
        var type: String? = null
        var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
        var children: List<FrontendContentPageEntity>? = null
        // Each set bit marks a constructor parameter left to its default, so -1 starts with
        // children defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a missing key is caught after
                    // endObject by missingProperty.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    attributes = jumPaddingAttributesAdapter.fromJson(reader)
                    if (attributes == null) {
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                    }
                }
                2 -> {
                    children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
                    // -5 is the complement of 4, so this clears bit 2 for the third parameter,
                    // even when children is an explicit null.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the children branch changes mask0, so -5 means the key was present; an object
        // without children leaves -1 and takes the else branch.
        if (mask0 == -5) {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            if (attributes == null) {
                throw Util.missingProperty("attributes", "attributes", reader)
            }

            return JumboTextEntity(type, attributes, children)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef

            if (localConstructor == null) {
                localConstructor = JumboTextEntity::class.java.getDeclaredConstructor(
                    String::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            if (attributes == null) {
                throw Util.missingProperty("attributes", "attributes", reader)
            }

            // The mask follows the real arguments, and null fills the marker slot; with mask -1
            // the constructor substitutes children's declared default null.
            return localConstructor.newInstance(type, attributes, children, mask0, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: JumboTextEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        jumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("children")
        nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
