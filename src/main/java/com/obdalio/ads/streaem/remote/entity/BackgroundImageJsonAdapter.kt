/*
 * Converts BackgroundImage to and from a JSON object with keys "url", "type" and "contentType",
 * all read and written through one nullable string adapter. While parsing, a bitmask tracks which
 * of the three keys were seen. When all three were seen, the primary constructor is used.
 * Otherwise a reflective defaults constructor, cached after first use, fills in the missing ones.
 * Serialising writes all three keys, in the order listed in options.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BackgroundImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BackgroundImage>() {
    /**
     * Index order 0, 1, 2 drives both the when branches and the mask bits 0x1, 0x2 and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "contentType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<BackgroundImage>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("BackgroundImage").append(')') }

    override fun fromJson(reader: JsonReader): BackgroundImage {
        reader.beginObject()
        var url: String? = null
        var type: String? = null
        var contentType: String? = null
        // An explicit JSON null still clears the key's bit, because presence is tracked here
        // rather than the value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unrecognised names return -1 and are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the low three bits are all cleared; for example, missing "type" leaves
        // 0xfffffffa.
        if (mask0 == 0xfffffff8.toInt()) {
            return BackgroundImage(
                url,
                type,
                contentType,
            )
        } else {
            // Parameter types must mirror the primary constructor followed by the mask Int and
            // marker; changing the data class fields requires changing this list.
            val localConstructor: Constructor<BackgroundImage> = this.constructorRef ?: BackgroundImage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                url,
                type,
                contentType,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: BackgroundImage?) {
        // Non-null input is required; callers needing null output must wrap this adapter with
        // nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, `value`.url)
        writer.name("type")
        nullableStringAdapter.toJson(writer, `value`.type)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, `value`.contentType)
        writer.endObject()
    }
}
