/*
 * Reads and writes ContentInfo as a JSON object with the keys type, text, imageInfo and
 * additional, handing each value to a Moshi adapter fetched once in the constructor. fromJson
 * gathers fields into locals and records in a bit mask which optional ones appeared, then builds
 * the object through a reflected constructor cached in constructorRef after first use. toJson
 * writes the four keys in a fixed order.
 */
package com.eldevex.jumboclient.modules.domain.data.content

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentInfo>() {
    /**
     * The index of each name is what selectName returns and what the when branches in fromJson
     * match, so reordering these names breaks parsing.
     */
    private val options = JsonReader.Options.of("type", "text","imageInfo","additional")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val nullableImageInfoAdapter =
        moshi.adapter<ImageInfo?>(ImageInfo::class.java, emptySet(), "imageInfo")
    private val nullableAdditionalInfoAdapter =
        moshi.adapter<ContentInfo.AdditionalInfo?>(ContentInfo.AdditionalInfo::class.java, emptySet(), "additional")

    /**
     * Filled lazily by the first fromJson call; two threads may both look it up, which is harmless
     * because they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContentInfo>? = null

    override fun fromJson(reader: JsonReader):ContentInfo {
        var type: String? = null
        var text: String? = null
        var imageInfo: ImageInfo? = null
        var additionalInfo: ContentInfo.AdditionalInfo? = null
        // A cleared bit marks a parameter that was present in the JSON; set bits keep their defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // type and text are required: a JSON null throws here, and an absent key throws
                // missingProperty when the object is built. If a key repeats, the later value
                // wins.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                2 -> {
                    imageInfo = nullableImageInfoAdapter.fromJson(reader)
                    // Clears bit 2, the third constructor parameter, so the parsed imageInfo is
                    // used even when it is null. With only type, text and imageInfo present, the
                    // mask ends at 0xfffffffb, so additional keeps its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    additionalInfo = nullableAdditionalInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<ContentInfo> = this.constructorRef
            ?: ContentInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                ImageInfo::class.java,
                ContentInfo.AdditionalInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills Kotlin's default-argument marker parameter, and mask0 tells the
        // constructor which defaults to apply.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            imageInfo,
            additionalInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("imageInfo")
        nullableImageInfoAdapter.toJson(writer, value.imageInfo)
        writer.name("additional")
        nullableAdditionalInfoAdapter.toJson(writer, value.additional)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ContentInfo").append(')')
        }
    }
}
