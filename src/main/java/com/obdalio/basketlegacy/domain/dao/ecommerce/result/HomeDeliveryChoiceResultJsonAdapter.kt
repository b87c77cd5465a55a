/*
 * Converts HomeDeliveryChoiceResult to and from JSON with Moshi, handing each field to a
 * type-specific adapter created once from the Moshi instance. fromJson collects fields by option
 * index and tracks, in a bitmask, which defaulted parameters were supplied. It then builds the
 * object through Kotlin's synthetic default-arguments constructor, which it finds by reflection
 * and caches. toJson always writes all four keys in declaration order, passing nulls to the
 * nullable adapters.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDeliveryChoiceResultJsonAdapter(moshi: Moshi) : JsonAdapter<HomeDeliveryChoiceResult>() {
    /**
     * selectName returns indices 0–3 for these names in this order, so reordering them would send
     * fields to the wrong branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("homeAddress", "deliveryStores",
                                                                    "suggestedPickupPoint", "hDActivated")

    private val nullableInfoItemOfAddressAdapter: JsonAdapter<InfoItem<Address>?> =
            moshi.adapter<InfoItem<Address>?>(
                    Types.newParameterizedType(InfoItem::class.java, Address::class.java),
                    emptySet(), "homeAddress")

    private val nullablePageInfoItemOfListOfStoreAdapter: JsonAdapter<PageInfoItem<List<Store>>?> =
            moshi.adapter<PageInfoItem<List<Store>>?>(Types.newParameterizedType(PageInfoItem::class.java,
                    Types.newParameterizedType(List::class.java, Store::class.java)),
                    emptySet(), "deliveryStores")

    private val infoItemOfStoreAdapter: JsonAdapter<InfoItem<Store>> =
            moshi.adapter<InfoItem<Store>>(Types.newParameterizedType(InfoItem::class.java,
                    Store::class.java), emptySet(), "suggestedPickupPoint")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isHDActivated")

    /**
     * Caches the reflected default-arguments constructor. Volatile makes a reference written by
     * one thread visible to other threads, although concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<HomeDeliveryChoiceResult>? = null

    override fun fromJson(reader: JsonReader): HomeDeliveryChoiceResult {
        var homeAddress: InfoItem<Address>? = null
        var deliveryStores: PageInfoItem<List<Store>>? = null
        var suggestedPickupPoint: InfoItem<Store>? = null
        var isHDActivated: Boolean = false
        // With all bits set, every parameter that has a default uses it. Only bit 3, for the
        // fourth parameter isHDActivated, matters here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> homeAddress = nullableInfoItemOfAddressAdapter.fromJson(reader)
                1 -> deliveryStores = nullablePageInfoItemOfListOfStoreAdapter.fromJson(reader)
                // An explicit JSON null for the required pickup point fails at once rather than
                // waiting for the missing-property check.
                2 -> suggestedPickupPoint = infoItemOfStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "suggestedPickupPoint", "suggestedPickupPoint", reader)
                3 -> {
                    isHDActivated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHDActivated", "hDActivated",
                            reader)
                    // This clears bit 3: -1 and 0xFFFFFFF7 gives ...11110111, which tells the
                    // constructor to use the parsed isHDActivated instead of its default false.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<HomeDeliveryChoiceResult>? = this.constructorRef
        // The parameter list of Kotlin's synthetic default-arguments constructor is the four
        // properties, then the int mask and a marker type. The marker argument is passed as null.
        val constructor = localConstructor ?: HomeDeliveryChoiceResult::class.java.getDeclaredConstructor(
                InfoItem::class.java, PageInfoItem::class.java, InfoItem::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // A pickup point never present in the object throws missingProperty, while an absent
        // address or absent stores simply stay null.
        return constructor.newInstance(homeAddress, deliveryStores, suggestedPickupPoint ?: throw Util.missingProperty(
                "suggestedPickupPoint", "suggestedPickupPoint", reader), isHDActivated, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: HomeDeliveryChoiceResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("homeAddress")
        nullableInfoItemOfAddressAdapter.toJson(writer, value.homeAddress)
        writer.name("deliveryStores")
        nullablePageInfoItemOfListOfStoreAdapter.toJson(writer, value.deliveryStores)
        writer.name("suggestedPickupPoint")
        infoItemOfStoreAdapter.toJson(writer, value.suggestedPickupPoint)
        writer.name("hDActivated")
        booleanAdapter.toJson(writer, value.isHDActivated)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HomeDeliveryChoiceResult").append(')')
    }
}
