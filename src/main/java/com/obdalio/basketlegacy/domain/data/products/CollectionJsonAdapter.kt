/*
 * Converts Collection to and from JSON objects with Moshi. fromJson reads keys in any order, skips
 * unknown ones, and records in a bitmask which of the three defaulted fields appeared. It then
 * calls the normal constructor if all three appeared, or else the synthetic defaults constructor,
 * found once by reflection and cached. toJson writes all six fields in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.products

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress(
    "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ConvertToStringTemplate", "RedundantExplicitType",
    "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
class CollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Collection>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "numberOfItems",
            "categoryId",
            "filterId",
            "imageInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "numberOfItems")

    /**
     * Shared by categoryId and filterId, whose JSON nulls are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "categoryId")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
            moshi.adapter(ImageInfo::class.java, emptySet(), "imageInfo")

    /**
     * The defaults constructor is looked up on first need; volatile lets other threads see the
     * cached value, and a concurrent duplicate lookup only stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Collection>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${Collection::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): Collection = reader.run {
        var id: String? = null
        var name: String? = null
        var numberOfItems: Long? = null
        var categoryId: String? = null
        var filterId: String? = null
        var imageInfo: ImageInfo? = null
        // Every bit starts set, meaning use the default; bits 3, 4 and 5 match the parameter
        // positions of categoryId, filterId and imageInfo and are cleared when that key is read.
        var _mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // A key not in options gives -1 and is skipped together with its value.
                    skipName()
                    skipValue()
                }
                // An explicit JSON null for a required field fails here, while a field that is
                // absent fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id",
                        this)
                1 -> name = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("name",
                        "name", this)
                2 -> numberOfItems = longAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("numberOfItems", "numberOfItems",
                                this)
                3 -> {
                    categoryId = nullableStringAdapter.fromJson(this)
                    // Cleared even when the value read is null, so an explicit null counts as
                    // given and prevents the default.
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    filterId = nullableStringAdapter.fromJson(this)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    imageInfo = nullableImageInfoAdapter.fromJson(this)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
            }
        }
        endObject()
        // 0xffffffc7 is -1 with bits 3 to 5 cleared; JSON with all six keys gives this mask, while
        // JSON lacking imageInfo leaves bit 5 set and takes the reflective path.
        if (_mask0 == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return@run com.obdalio.basketlegacy.domain.data.products.Collection(
            id = id ?: throw Util.missingProperty("id", "id", this),
            name = name ?: throw Util.missingProperty("name", "name", this),
            numberOfItems = numberOfItems ?: throw
            Util.missingProperty("numberOfItems", "numberOfItems", this),
            categoryId = categoryId,
            filterId = filterId,
            imageInfo = imageInfo
        )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Collection> = this@CollectionJsonAdapter.constructorRef ?:
            com.obdalio.basketlegacy.domain.data.products.Collection::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            ImageInfo::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
                // Caches the constructor so later calls skip the reflective lookup.
                this@CollectionJsonAdapter.
                        constructorRef = it
            }
            // Arguments follow the constructor's order, then the mask telling it which defaulted
            // parameters to fill, then null for the marker parameter.
            return@run localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", this),
                    name ?: throw Util.missingProperty("name", "name", this),
                    numberOfItems ?: throw Util.missingProperty("numberOfItems", "numberOfItems", this),
                    categoryId, filterId, imageInfo, _mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Collection?) {
        if (value_ == null) {
            // Only non-null values are handled; nullable use needs this adapter wrapped with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                            "values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("name")
            stringAdapter.toJson(this, value_.name)
            name("numberOfItems")
            longAdapter.toJson(this, value_.numberOfItems)
            name("categoryId")
            nullableStringAdapter.toJson(this, value_.categoryId)
            name("filterId")
            nullableStringAdapter.toJson(this, value_.filterId)
            name("imageInfo")
            nullableImageInfoAdapter.toJson(this, value_.imageInfo)
            endObject()
        }
    }
}
