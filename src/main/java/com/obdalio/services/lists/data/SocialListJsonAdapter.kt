/*
 * Converts between JSON objects and SocialList values using Moshi. fromJson reads each recognized
 * property by name into a local variable through a delegate adapter, and records in the bit mask
 * mask0 which defaulted properties appeared. If every defaulted property was seen, it calls the
 * primary constructor directly. Otherwise it calls a reflectively found defaults constructor,
 * cached in constructorRef, which fills in the rest. Delegates are shared between properties of
 * the same type, and toJson writes every property back in the same name order.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields below are initialized to obtain the delegate
 * adapters; the adapter does not keep it.
 */
class SocialListJsonAdapter(moshi: Moshi) : JsonAdapter<SocialList>() {
    /**
     * Caches the reflective constructor used only when some defaulted property is absent. It is
     * looked up on the first such call, and it is volatile so a constructor stored by one thread
     * is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<SocialList>? = null

    /**
     * Order matters: selectName returns an index into this list, and both the when branches in
     * fromJson and the bit positions in mask0 use that same index. Inserting or reordering a name
     * must shift both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "type",
        "smartListType",
        "description",
        "author",
        "containsProduct",
        "hasReachedProductLimit",
        "productImages",
        "thumbnail",
        "image",
        "totalProducts",
        "thumbnailTitle",
        "thumbnailSubtitle",
        "isPublic",
        "listItems",
        "userID",
        "labels",
        "followerCount",
        "webUrl",
    )

    /**
     * Shared by id, smartListType, description, thumbnail, image and webUrl; a JSON null simply
     * yields a Kotlin null.
     */
    private val nullableStringAdapter :JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )
    /**
     * Shared by title, thumbnailTitle, thumbnailSubtitle and userID; fromJson turns a null from it
     * into an unexpectedNull exception.
     */
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
         "title"
    )
    private val listTypeAdapter : JsonAdapter<ListType> = moshi.adapter(
        ListType::class.java, emptySet(),
         "type"
    )
    private val nullableSocialListAuthorAdapter : JsonAdapter<SocialListAuthor?> = moshi.adapter(
        SocialListAuthor::class.java, emptySet(),
        "author"
    )
    /**
     * Shared by containsProduct and hasReachedProductLimit. Boolean::class.java is the primitive
     * boolean type here, unlike nullableBooleanAdapter below.
     */
    private val booleanAdapter : JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "containsProduct"
    )
    /**
     * productImages is a list of rows, each row itself a list of tile images.
     */
    private val listOfListOfSocialListTileImageAdapter : JsonAdapter<List<List<SocialListTileImage>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, SocialListTileImage::class.java)
        ), emptySet(), "productImages"
    )
    /**
     * Shared by totalProducts and followerCount.
     */
    private val intAdapter : JsonAdapter<Int>  = moshi.adapter(Int::class.java, emptySet(), "totalProducts")
    /**
     * javaObjectType requests the boxed Boolean, so isPublic can hold null.
     */
    private val nullableBooleanAdapter : JsonAdapter<Boolean?>  = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isPublic"
    )
    private val listOfSocialListProductAdapter : JsonAdapter<List<SocialListProduct>>  = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SocialListProduct::class.java,
        ), emptySet(),
        "listItems"
    )
    private val listOfStringAdapter : JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ), emptySet(),
        "labels"
    )

    /**
     * Reads one JSON object. Unknown names are skipped, and a null for a non-nullable property
     * throws at once. A missing title or type throws missingProperty after the object ends, while
     * any other absent property takes its declared default.
     */
    override fun fromJson(reader: JsonReader): SocialList {
        var id: String? = null
        var title: String? = null
        var type: ListType? = null
        var smartListType: String? = null
        var description: String? = null
        var author: SocialListAuthor? = null
        // Primitive locals start at false or 0. If the property is absent, this value is still
        // passed but ignored, because its mask bit stays set and the defaults constructor
        // substitutes the default.
        var containsProduct = false
        var hasReachedProductLimit = false
        var productImages: List<List<SocialListTileImage>>? = null
        var thumbnail: String? = null
        var image: String? = null
        var totalProducts = 0
        var thumbnailTitle: String? = null
        var thumbnailSubtitle: String? = null
        var isPublic: Boolean? = null
        var listItems: List<SocialListProduct>? = null
        var userID: String? = null
        var labels: List<String>? = null
        var followerCount = 0
        var webUrl: String? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Bit n matches option index n. Title (1) and type (2) never clear a bit,
                    // because they have no default and are checked separately.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    type = listTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                3 -> {
                    smartListType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    author = nullableSocialListAuthorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    containsProduct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containsProduct", "containsProduct", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    hasReachedProductLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasReachedProductLimit", "hasReachedProductLimit", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    productImages = listOfListOfSocialListTileImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productImages", "productImages", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    totalProducts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalProducts", "totalProducts", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    // thumbnailTitle is held as String? only so that absence can be represented; a
                    // JSON null is still rejected.
                    thumbnailTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnailTitle",
                        "thumbnailTitle",
                        reader
                    )
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    thumbnailSubtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnailSubtitle",
                        "thumbnailSubtitle",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    isPublic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    listItems = listOfSocialListProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listItems", "listItems",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    userID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID", "userID", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    labels = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels", "labels", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    followerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerCount", "followerCount", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    webUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                -1 -> {
                    // selectName returns -1 for names not in options. Both the name and its value
                    // must be consumed so the reader stays positioned at the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; this must happen before construction so the reader is left
        // after this object.
        reader.endObject()
        // Clearing bits 0 through 19 of -1 gives -1048576; adding the untouched bits 1 and 2 (2 +
        // 4) gives -1048570. Matching it means all 18 defaulted properties were read, so each !!
        // below only sees a value that a throwing adapter already checked.
        if (mask0 == -1048570) {
            // All parameters with default values were present
            return SocialList(
                id = id,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                smartListType = smartListType,
                description = description,
                author = author,
                containsProduct = containsProduct,
                hasReachedProductLimit = hasReachedProductLimit,
                productImages = productImages!!,
                thumbnail = thumbnail,
                image = image,
                totalProducts = totalProducts,
                thumbnailTitle = thumbnailTitle!!,
                thumbnailSubtitle = thumbnailSubtitle!!,
                isPublic = isPublic,
                listItems = listItems!!,
                userID = userID!!,
                labels = labels!!,
                followerCount = followerCount,
                webUrl = webUrl,
            )
        }
        // Missing values are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<SocialList> = this.constructorRef
            ?: SocialList::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                ListType::class.java,
                String::class.java,
                String::class.java,
                SocialListAuthor::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments are the 20 declared parameters, then mask0, where a set bit tells the
        // constructor to use that parameter's default, then null for the DefaultConstructorMarker
        // slot. Title and type are still checked here because the mask does not track them. For
        // example, JSON holding only title and type leaves mask0 at -1, so every other parameter
        // takes its default.
        return localConstructor.newInstance(
            id,
            title ?: throw Util.missingProperty("title", "title", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            smartListType,
            description,
            author,
            containsProduct,
            hasReachedProductLimit,
            productImages,
            thumbnail,
            image,
            totalProducts,
            thumbnailTitle,
            thumbnailSubtitle,
            isPublic,
            listItems,
            userID,
            labels,
            followerCount,
            webUrl,
            mask0,
            null,
        )
    }

    /**
     * Writes all 20 properties in the same order as options; whether a null value appears in the
     * output depends on the writer's serializeNulls setting. A null SocialList is rejected here,
     * and nullSafe() wraps the adapter to handle one.
     */
    override fun toJson(writer: JsonWriter, value_: SocialList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        listTypeAdapter.toJson(writer, value_.type)
        writer.name("smartListType")
        nullableStringAdapter.toJson(writer, value_.smartListType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("author")
        nullableSocialListAuthorAdapter.toJson(writer, value_.author)
        writer.name("containsProduct")
        booleanAdapter.toJson(writer, value_.containsProduct)
        writer.name("hasReachedProductLimit")
        booleanAdapter.toJson(writer, value_.hasReachedProductLimit)
        writer.name("productImages")
        listOfListOfSocialListTileImageAdapter.toJson(writer, value_.productImages)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("totalProducts")
        intAdapter.toJson(writer, value_.totalProducts)
        writer.name("thumbnailTitle")
        stringAdapter.toJson(writer, value_.thumbnailTitle)
        writer.name("thumbnailSubtitle")
        stringAdapter.toJson(writer, value_.thumbnailSubtitle)
        writer.name("isPublic")
        nullableBooleanAdapter.toJson(writer, value_.isPublic)
        writer.name("listItems")
        listOfSocialListProductAdapter.toJson(writer, value_.listItems)
        writer.name("userID")
        stringAdapter.toJson(writer, value_.userID)
        writer.name("labels")
        listOfStringAdapter.toJson(writer, value_.labels)
        writer.name("followerCount")
        intAdapter.toJson(writer, value_.followerCount)
        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value_.webUrl)
        writer.endObject()
    }

    /**
     * Fixed label returned when this adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SocialList)"
    }
}
