/*
 * Converts SLIProduct to and from a JSON object with eleven keys through Moshi, handing each value
 * to a type adapter resolved once in the constructor. Reading collects every key into locals
 * first, because the SLIProduct constructor needs data; only after the object ends is the instance
 * built and the collected values copied over its construction defaults. Writing emits all eleven
 * keys in a fixed order. The keys written by toJson are the ones fromJson reads, so an item
 * round-trips, while stableId appears in neither.
 */
package com.obdalio.basketlegacy.domain.data.products

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SLIProductJsonAdapter(moshi: Moshi) : JsonAdapter<SLIProduct>() {

    /**
     * The position of each name is the index selectName returns, so reordering this list means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "type",
        "isPriceUpdated",
        "isOrderable",
        "quantity",
        "marked",
        "addedRemovedFrom",
        "position",
        "uuid",
        "version",
        "deleted"
    )

    private val productListItemAdapter: JsonAdapter<ProductListItem> = moshi
        .adapter<ProductListItem>(
            ProductListItem::class.java, emptySet(),
            "data"
        )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter<String>(
            String::class.java, emptySet(),
            "type"
        )

    /**
     * One instance serves all four Boolean keys: isPriceUpdated, isOrderable, marked and deleted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter<Boolean>(
            Boolean::class.java, emptySet(),
            "isPriceUpdated"
        )

    private val quantityUnitAdapter: JsonAdapter<QuantityUnit> = moshi
        .adapter<QuantityUnit>(
            QuantityUnit::class.java, emptySet(),
            "quantity"
        )

    /**
     * Serves the two nullable keys, addedRemovedFrom and uuid; it resolves the same String type as
     * stringAdapter, and non-null keys are enforced only by the throws in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter<String?>(
            String::class.java, emptySet(),
            "addedRemovedFrom"
        )

    private val intAdapter: JsonAdapter<Int> = moshi
        .adapter<Int>(
            Int::class.java, emptySet(),
            "position"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SLIProduct)"
    }

    /**
     * Unknown keys are skipped, and an explicit null for any non-nullable key throws at once,
     * while a missing key leaves the construction value in place; an object holding only data thus
     * yields the product's default quantity and an availability-based isOrderable.
     */
    override fun fromJson(reader: JsonReader): SLIProduct {
        var data: ProductListItem? = null

        var type: String? = null

        var isPriceUpdated: Boolean? = null

        var isOrderable: Boolean? = null

        var quantity: QuantityUnit? = null

        var marked: Boolean? = null

        var addedRemovedFrom: String? = null
        // Presence is tracked apart from the value because null is legal here: an absent key keeps
        // the default, an explicit null overwrites it with null.
        var addedRemovedFromIsSet = false

        var position: Int? = null

        var uuid: String? = null
        var uuidIsSet = false

        var version: Int? = null

        var deleted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, since each branch simply reassigns
                // its local.
                0 -> data = productListItemAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("data_", "data", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> isPriceUpdated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPriceUpdated", "isPriceUpdated", reader)
                3 -> isOrderable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOrderable", "isOrderable", reader)
                4 -> quantity = quantityUnitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                5 -> marked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("marked", "marked", reader)
                6 -> {
                    val tempAddedRemovedFrom = nullableStringAdapter.fromJson(reader)
                    addedRemovedFromIsSet = true
                    addedRemovedFrom = tempAddedRemovedFrom
                }
                7 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                8 -> {
                    val tempUuid = nullableStringAdapter.fromJson(reader)
                    uuidIsSet = true
                    uuid = tempUuid
                }
                9 -> version = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                // The JSON key deleted feeds the isDeleted property.
                10 -> deleted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDeleted", "deleted", reader)
            }
        }
        reader.endObject()
        // A missing data key fails only here, after the whole object has been consumed.
        val result = SLIProduct(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )

        // Each assignment falls back to the value set during construction, e.g. quantity from the
        // init block when the quantity key was absent.
        result.type = type ?: result.type
        result.isPriceUpdated = isPriceUpdated ?: result.isPriceUpdated
        result.isOrderable = isOrderable ?: result.isOrderable
        result.quantity = quantity ?: result.quantity
        result.marked = marked ?: result.marked

        if (addedRemovedFromIsSet) {
            result.addedRemovedFrom = addedRemovedFrom
        }

        result.position = position ?: result.position

        if (uuidIsSet) {
            result.uuid = uuid
        }

        result.version = version ?: result.version
        result.isDeleted = deleted ?: result.isDeleted

        return result
    }

    /**
     * A null item is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SLIProduct?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        productListItemAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("isPriceUpdated")
        booleanAdapter.toJson(writer, value_.isPriceUpdated)
        writer.name("isOrderable")
        booleanAdapter.toJson(writer, value_.isOrderable)
        writer.name("quantity")
        quantityUnitAdapter.toJson(writer, value_.quantity)
        writer.name("marked")
        booleanAdapter.toJson(writer, value_.marked)
        writer.name("addedRemovedFrom")
        nullableStringAdapter.toJson(writer, value_.addedRemovedFrom)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.isDeleted)
        writer.endObject()
    }
}
