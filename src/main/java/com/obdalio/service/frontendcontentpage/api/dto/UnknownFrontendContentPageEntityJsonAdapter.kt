/*
 * Converts UnknownFrontendContentPageEntity objects to and from JSON objects with the keys type,
 * children and attributes, passing each value to a nested Moshi adapter created once in the
 * constructor. fromJson records in a bit mask which keys it read. It calls the constructor
 * directly when all three were read, or otherwise calls the defaults constructor, which it finds
 * by reflection and caches in constructorRef. toJson writes the three keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnknownFrontendContentPageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownFrontendContentPageEntity>() {

    /**
     * selectName returns 0, 1 or 2 in this key order, and the when branches in fromJson depend on
     * it, so reordering these names would send values to the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "children",
        "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableListOfFrontendContentPageEntityAdapter:
            JsonAdapter<List<FrontendContentPageEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FrontendContentPageEntity::class. java), emptySet(),
            "children")

    private val nullableJumPaddingAttributesAdapter:
            JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
        moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java,
            emptySet(), "attributes")

    @Volatile
    private var constructorRef: Constructor<UnknownFrontendContentPageEntity>? = null

    /**
     * The capacity 54 is the exact length: a 21-character prefix, a 32-character class name and a
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UnknownFrontendContentPageEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UnknownFrontendContentPageEntity {
        // Starts with every bit set; reading type, children or attributes clears bit 0, 1 or 2, so
        // any bit still set marks a parameter that takes its default.
        var mask0 = -1
        var type: String? = null
        var children: List<FrontendContentPageEntity>? = null
        var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for type throws here, while an absent type key leaves
                    // bit 0 set for the defaults path.
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with only a type key leaves mask0 at 0xfffffffe, which differs from
        // 0xfffffff8, so the reflective branch fills children and attributes from their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UnknownFrontendContentPageEntity(
                type = type!!,
                children = children,
                attributes = attributes
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UnknownFrontendContentPageEntity> =
                this.constructorRef ?:
                UnknownFrontendContentPageEntity::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace; the trailing
            // null fills the marker parameter that sets this constructor apart from the normal
            // one.
            return localConstructor.newInstance(
                type,
                children,
                attributes,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnknownFrontendContentPageEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("children")
        nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
