/*
 * Converts UnknownPlaceholderEntity objects to and from JSON objects with the keys type,
 * properties, attributes and children, passing each value to a nested Moshi adapter created in the
 * constructor. fromJson tracks in a bit mask which defaulted parameters it read, and it requires
 * properties on every path. It then either calls the constructor directly or, when a defaulted key
 * was absent, calls the defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnknownPlaceholderEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownPlaceholderEntity>()
{

    /**
     * selectName returns 0 to 3 in this order, and the when branches in fromJson depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "properties",
        "attributes",
        "children")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val
        jumboPlaceholderPropertiesAdapter:
            JsonAdapter<JumboPlaceholderEntity.JumboPlaceholderProperties> =
        moshi.adapter(JumboPlaceholderEntity
            .JumboPlaceholderProperties::class.java, emptySet(), "properties")

    private val nullableJumPaddingAttributesAdapter:
            JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
        moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java,
            emptySet(), "attributes")

    private val nullableListOfFrontendContentPageEntityAdapter:
            JsonAdapter<List<FrontendContentPageEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FrontendContentPageEntity::class. java), emptySet(),
            "children")

    /**
     * Looked up on the first call that reaches the reflective branch and reused by later calls on
     * this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<UnknownPlaceholderEntity>? = null

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("UnknownPlaceholderEntity")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UnknownPlaceholderEntity {
        // Bits 0, 2 and 3 are cleared when type, attributes and children are read. Bit 1 belongs
        // to properties, which never clears it because properties has no default.
        var mask0 = -1
        var type: String? = null
        var properties: JumboPlaceholderEntity.JumboPlaceholderProperties? = null
        var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
        var children: List<FrontendContentPageEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A present key whose value is JSON null throws unexpectedNull; a missing key is
                // caught later by missingProperty on both construction paths.
                1 -> properties = jumboPlaceholderPropertiesAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("properties", "properties",
                    reader)
                2 -> {
                    attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff2 leaves only bit 1 and the high bits set, which means type, attributes and
        // children were all read. Example: an object with only type and properties gives
        // 0xfffffffe, so attributes and children get their null defaults through the reflective
        // branch.
        if (mask0 == 0xfffffff2.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UnknownPlaceholderEntity(
                type = type!!,
                properties = properties ?: throw Util.missingProperty("properties", "properties",
                    reader),
                attributes = attributes,
                children = children
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UnknownPlaceholderEntity> =
                this.constructorRef ?:
                UnknownPlaceholderEntity::class.java.getDeclaredConstructor(String::class.java,
                JumboPlaceholderEntity.JumboPlaceholderProperties::class.java,
                    FrontendContentPageEntity.JumPaddingAttributes::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace with their
            // declared defaults; the trailing null fills the marker parameter that sets this
            // constructor apart from the normal one.
            return localConstructor.newInstance(
                type,
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                attributes,
                children,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnknownPlaceholderEntity?) {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() "+
                    "to write nullable values.")
        }
        // Keys are written in the same order as options, and attributes and children go through
        // their nullable adapters even when they are null.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("properties")
        jumboPlaceholderPropertiesAdapter.toJson(writer, value_.properties)
        writer.name("attributes")
        nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("children")
        nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
        writer.endObject()
    }

}
