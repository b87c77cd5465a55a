/*
 * Converts PromotionCompletionProductImages to and from a JSON object with three list-valued keys,
 * using one shared Moshi adapter for every List<ImageInfoItem>. fromJson matches key names by
 * index through options and records in mask0 which keys appeared. It then builds the object either
 * with the plain constructor or through the Kotlin defaults constructor, which is cached in
 * constructorRef. toJson writes all three keys in fixed order.
 */
package com.obdalio.promotions.data

import com.obdalio.base.data.ImageInfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionCompletionProductImagesJsonAdapter(moshi: Moshi) :
        JsonAdapter<PromotionCompletionProductImages>() {
    /**
     * The when branches in fromJson map indexes 0, 1 and 2 to properties in this order, so
     * reordering these names breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additionalProp1", "additionalProp2",
            "additionalProp3")

    /**
     * All three properties share this type, so one adapter serves all of them.
     */
    private val listOfImageInfoItemAdapter: JsonAdapter<List<ImageInfoItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfoItem::class.java),
            emptySet(), "additionalProp1")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("PromotionCompletionProductImages")
        append(')')
    }

    /**
     * Volatile makes a constructor looked up on one thread visible to others, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionCompletionProductImages>? = null

    override fun fromJson(reader: JsonReader): PromotionCompletionProductImages {
        // All bits start set, meaning "use default", and each key read clears its bit. For
        // example, reading only additionalProp2 leaves -1 and ~0x2, which is 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        var additionalProp1: List<ImageInfoItem>? = null
        var additionalProp2: List<ImageInfoItem>? = null
        var additionalProp3: List<ImageInfoItem>? = null
        // A key repeated in the JSON is read again, and its later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the empty default.
                    additionalProp1 = listOfImageInfoItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("additionalProp1", "additionalProp1", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    additionalProp2 = listOfImageInfoItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("additionalProp2", "additionalProp2", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    additionalProp3 = listOfImageInfoItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("additionalProp3", "additionalProp3", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present, so no
        // local is null and the !! below cannot fail.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PromotionCompletionProductImages(
                    additionalProp1 = additionalProp1!!,
                    additionalProp2 = additionalProp2!!,
                    additionalProp3 = additionalProp3!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameters are the three lists, an Int mask and the marker type, which matches
            // Kotlin's defaults constructor.
            localConstructor = PromotionCompletionProductImages::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Absent properties are passed as null, and their still-set mask bits make the constructor
        // use listOf() instead. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            additionalProp1,
            additionalProp2,
            additionalProp3,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionCompletionProductImages?) {
        // Null values are rejected here, so nullable writes need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionalProp1")
        listOfImageInfoItemAdapter.toJson(writer, value_.additionalProp1)
        writer.name("additionalProp2")
        listOfImageInfoItemAdapter.toJson(writer, value_.additionalProp2)
        writer.name("additionalProp3")
        listOfImageInfoItemAdapter.toJson(writer, value_.additionalProp3)
        writer.endObject()
    }
}
