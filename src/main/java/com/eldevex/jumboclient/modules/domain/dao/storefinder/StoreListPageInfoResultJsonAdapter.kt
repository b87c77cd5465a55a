/*
 * Converts StoreListPageInfoResult to and from a JSON object whose "stores" and "filters" keys are
 * required and whose "storeOption" key is optional. fromJson records, in a bit mask, whether
 * "storeOption" was seen. It then builds the result through Kotlin's synthetic default-argument
 * constructor, found by reflection and cached for later calls. That constructor lets an absent
 * "storeOption" take the class's declared default. toJson writes all three keys in fixed order
 * through the delegate adapters created in the constructor.
 */
package com.eldevex.jumboclient.modules.domain.dao.storefinder

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class StoreListPageInfoResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StoreListPageInfoResult>() {

    @Volatile
    private var constructorRef: Constructor<StoreListPageInfoResult>? = null

    /**
     * The indices 0, 1 and 2 returned by selectName map to these names in order and must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("stores", "filters", "storeOption")

    private val pageInfoItemOfListOfStoreAdapter:
            JsonAdapter<PageInfoItem<List<Store>>>
    private val infoItemOfListOfFilterGroupItemAdapter:
            JsonAdapter<InfoItem<List<FilterGroupItem>>>
    private val nullableSearchOptionAdapter:
            JsonAdapter<SearchOption?>

    init {
        val types_pageInfoItemOfListOfStoreAdapter = Types.newParameterizedType(PageInfoItem::class.java,
                Types.newParameterizedType(List::class.java, Store::class.java))
        this.pageInfoItemOfListOfStoreAdapter = moshi.adapter<PageInfoItem<List<Store>>>(
                types_pageInfoItemOfListOfStoreAdapter, emptySet(), "stores")

        val types_infoItemOfListOfFilterGroupItemAdapter = Types.newParameterizedType(InfoItem::class.java,
                Types.newParameterizedType(List::class.java, FilterGroupItem::class.java))
        this.infoItemOfListOfFilterGroupItemAdapter = moshi.adapter<InfoItem<List<FilterGroupItem>>>(
                types_infoItemOfListOfFilterGroupItemAdapter, emptySet(), "filters")

        // The adapter is requested as nullable, so a JSON null for "storeOption" is accepted
        // without the unexpectedNull check used for the other two keys.
        this.nullableSearchOptionAdapter = moshi.adapter<SearchOption?>(SearchOption::class.java, emptySet(),
                "storeOption")
    }

    override fun toString(): String {
        // The capacity 45 is the exact output length: 21 for "GeneratedJsonAdapter(", 23 for
        // "StoreListPageInfoResult" and 1 for ")".
        return StringBuilder(45)
                .append("GeneratedJsonAdapter(")
                .append("StoreListPageInfoResult")
                .append(')')
                .toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StoreListPageInfoResult {
        var stores: PageInfoItem<List<Store>>? = null
        var filters: InfoItem<List<FilterGroupItem>>? = null
        var storeOption: SearchOption? = null
        // Bits still set mark parameters for which the constructor's default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stores = pageInfoItemOfListOfStoreAdapter.fromJson(reader)
                    if (stores == null) {
                        throw Util.unexpectedNull("stores", "stores", reader)
                    }
                }
                1 -> {
                    filters = infoItemOfListOfFilterGroupItemAdapter.fromJson(reader)
                    if (filters == null) {
                        throw Util.unexpectedNull("filters", "filters", reader)
                    }
                }
                2 -> {
                    storeOption = nullableSearchOptionAdapter.fromJson(reader)
                    // Clearing bit 2, the third constructor parameter, tells the constructor to
                    // use the value read, even when that value is JSON null. For example, -1 and
                    // 0xfffffffb gives -5. When the key never appears, the bit stays set and the
                    // declared default applies.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The looked-up signature is the three properties plus an int mask and Moshi's marker
        // class, which is the shape Kotlin gives the synthetic constructor for parameters with
        // defaults.
        val localConstructor: Constructor<StoreListPageInfoResult> = this.constructorRef
                ?: StoreListPageInfoResult::class.java.getDeclaredConstructor(PageInfoItem::class.java,
                        InfoItem::class.java, SearchOption::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // These required-key checks come after the constructor lookup, so a missing key still
        // fails with the key's name rather than a reflection error.
        if (stores == null) {
            throw Util.missingProperty("stores", "stores", reader)
        }
        if (filters == null) {
            throw Util.missingProperty("filters", "filters", reader)
        }
        // The final null fills the marker parameter slot; the mask decides which arguments are
        // replaced by defaults.
        return localConstructor.newInstance(stores, filters, storeOption, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: StoreListPageInfoResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        pageInfoItemOfListOfStoreAdapter.toJson(writer, value.stores)
        writer.name("filters")
        infoItemOfListOfFilterGroupItemAdapter.toJson(writer, value.filters)
        writer.name("storeOption")
        // Unlike the two required properties, storeOption may be null here, and it is passed to
        // the nullable delegate as is.
        nullableSearchOptionAdapter.toJson(writer, value.storeOption)
        writer.endObject()
    }
}
