/*
 * Converts SocialListAuthor to and from a JSON object with a required "name" and optional "image"
 * and "verified". fromJson records which optional keys appeared in a bit mask. It then builds the
 * object through Kotlin's synthetic default-arguments constructor, found once by reflection and
 * cached in constructorRef. Absent optional fields therefore take the class's declared defaults,
 * while fields given as JSON null become null.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialListAuthorJsonAdapter(moshi: Moshi) : JsonAdapter<SocialListAuthor>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "image", "verified")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "verified")

    @Volatile
    private var constructorRef: Constructor<SocialListAuthor>? = null

    public override fun fromJson(reader: JsonReader): SocialListAuthor {
        var name: String? = null
        var image: String? = null
        var verified: Boolean? = null
        // Every bit starts set, which tells the synthetic constructor to use the default, and a
        // bit is cleared when its key appears: bit 1 is image and bit 2 is verified. Example:
        // {"name":"a"} leaves mask at -1, so both fields take defaults. {"name":"a","image":null}
        // gives -3, so image is passed as null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    name = result
                }
                1 -> {
                    // Unlike name, an explicit JSON null is accepted here and still counts as
                    // present.
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    verified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameters match the synthetic constructor: the three properties, the int mask
            // and a marker, which is passed as null below.
            localConstructor = SocialListAuthor::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        val result = localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            image,
            verified,
            mask,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SocialListAuthor?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // Whether a null image or verified is written as JSON null or dropped depends on the
        // writer's serializeNulls setting.
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value.verified)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SocialListAuthor").append(')')
    }
}
