/*
 * Converts between JSON objects and RecipeCategoryExtendedDTO values, reading and writing seven
 * keys through delegate adapters that Moshi supplies once at construction. fromJson walks the
 * object, keeps each known key's value in a local variable, skips unknown keys and records in a
 * bit mask which of the two defaultable properties arrived. When both arrived it calls the normal
 * constructor; otherwise it reflectively calls the default-argument constructor, cached in
 * constructorRef, and passes the mask so the class's own defaults fill the gaps. toJson writes
 * every property back in one fixed order.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RecipeCategoryExtendedDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipeCategoryExtendedDTO>() {
    /**
     * The index of each key here is the value selectName returns below, so this order must match
     * the when branches: 0 is listId through 6 is images.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listId", "ownerId", "title",
            "type", "description", "itemsCount", "images")

    /**
     * This one adapter serves all four String properties; the name argument is only the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "listId")

    private val recipeCategoryTypeAdapter: JsonAdapter<RecipeCategoryType> =
            moshi.adapter(RecipeCategoryType::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "itemsCount")

    private val listOfNullableImageInfoAdapter: JsonAdapter<List<ImageInfo?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfo::class.java),
            emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<RecipeCategoryExtendedDTO>? = null

    /**
     * 47 is exactly the length of the built text, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RecipeCategoryExtendedDTO").append(')')
    }

    public override fun fromJson(reader: JsonReader): RecipeCategoryExtendedDTO? {
        reader.beginObject()
        // Bits stay set for defaulted properties that were absent from the JSON
        var mask0 = -1
        var listId: String? = null
        var ownerId: String? = null
        var title: String? = null
        var type: RecipeCategoryType? = null
        var description: String? = null
        // Zero is only a placeholder: if itemsCount is absent, its mask bit stays set and the
        // constructor's default replaces it.
        var itemsCount = 0
        var images: List<ImageInfo?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options, so its name and value are
                    // both consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any known key fails at once with unexpectedNull rather than
                // being treated as absent.
                0 -> listId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listId",
                        "listId", reader)
                1 -> ownerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId",
                        "ownerId", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> type = recipeCategoryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                4 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                5 -> {
                    itemsCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("itemsCount", "itemsCount", reader)
                    // Clearing 0x20 (bit 5, the parameter position of itemsCount) marks it as
                    // supplied; 0x40 below does the same for images at position 6.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    images = listOfNullableImageInfoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("images", "images", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x20 and 0x40 cleared is -1 - 32 - 64 = -97, so this branch runs only when
        // both defaultable keys were read; any required key still missing throws missingProperty
        // here.
        if (mask0 == -97) {
            return RecipeCategoryExtendedDTO(
                listId ?: throw Util.missingProperty("listId", "listId", reader),
                ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                itemsCount,
                images as List<ImageInfo>
            )
        }
        // The synthetic constructor takes the seven properties, an int mask and a marker, and each
        // set bit tells it to use the declared default at that position. With images absent, for
        // example, the mask is -1 with only 0x20 cleared, so images gets its default and the
        // itemsCount that was read is kept.
        val localConstructor: Constructor<RecipeCategoryExtendedDTO> = this.constructorRef ?:
                RecipeCategoryExtendedDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, RecipeCategoryType::class.java,
                String::class.java, Int::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        return localConstructor.newInstance(
            listId ?: throw Util.missingProperty("listId", "listId", reader),
            ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            itemsCount,
            images,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Every property is written, images included, under the same key names and in the same order
     * as options.
     */
    public override fun toJson(writer: JsonWriter, value_: RecipeCategoryExtendedDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listId")
        stringAdapter.toJson(writer, value_.listId)
        writer.name("ownerId")
        stringAdapter.toJson(writer, value_.ownerId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        recipeCategoryTypeAdapter.toJson(writer, value_.type)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("itemsCount")
        intAdapter.toJson(writer, value_.itemsCount)
        writer.name("images")
        listOfNullableImageInfoAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
