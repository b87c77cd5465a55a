/*
 * Converts SLICustom to and from JSON with Moshi. Reading walks the object once, matches each name
 * to its index in options and stores the value in a local variable. Only after the object ends is
 * an SLICustom built from data, and every other field that was read is then applied over its
 * defaults. Writing emits the same eleven names. The delegate adapters are resolved once from
 * Moshi in the constructor and are shared by fields of the same type.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SLICustomJsonAdapter(moshi: Moshi) : JsonAdapter<SLICustom>() {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type", "title", "isOrderable", "quantity", "marked", "addedRemovedFrom", "position", "uuid", "version", "deleted")

    private val dataAdapter: JsonAdapter<SLICustom.Data> = moshi.adapter(SLICustom.Data::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * One Boolean adapter serves isOrderable, marked and deleted, just as stringAdapter serves
     * both type and title.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOrderable")

    private val quantityUnitAdapter: JsonAdapter<QuantityUnit> = moshi.adapter(QuantityUnit::class.java, emptySet(), "quantity")

    /**
     * Lets JSON null through, unlike stringAdapter, so addedRemovedFrom and uuid may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addedRemovedFrom")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SLICustom)"
    }

    override fun fromJson(reader: JsonReader): SLICustom {
        var data: SLICustom.Data? = null
        var type: String? = null
        var title: String? = null
        var isOrderable: Boolean? = null
        var quantity: QuantityUnit? = null
        var marked: Boolean? = null
        var addedRemovedFrom: String? = null
        // The isSet flags tell an explicit JSON null apart from an absent key. A null overwrites
        // the field, while an absent key keeps the object's default.
        var addedRemovedFrom_isSet = false
        var position: Int? = null
        var uuid: String? = null
        var uuid_isSet = false
        var version: Int? = null
        var deleted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Non-nullable fields throw unexpectedNull on a JSON null instead of falling back to a
            // default.
            when (reader.selectName(options)) {
                0 -> {
                    data = this.dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    isOrderable = this.booleanAdapter.fromJson(reader)
                    if (isOrderable == null) {
                        throw Util.unexpectedNull("isOrderable", "isOrderable", reader)
                    }
                }
                4 -> {
                    quantity = this.quantityUnitAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                5 -> {
                    marked = this.booleanAdapter.fromJson(reader)
                    if (marked == null) {
                        throw Util.unexpectedNull("marked", "marked", reader)
                    }
                }
                6 -> {
                    addedRemovedFrom = this.nullableStringAdapter.fromJson(reader)
                    addedRemovedFrom_isSet = true
                }
                7 -> {
                    position = this.intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                8 -> {
                    uuid = this.nullableStringAdapter.fromJson(reader)
                    uuid_isSet = true
                }
                9 -> {
                    version = this.intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                10 -> {
                    deleted = this.booleanAdapter.fromJson(reader)
                    if (deleted == null) {
                        // The JSON name is deleted, while the property it fills is isDeleted.
                        throw Util.unexpectedNull("isDeleted", "deleted", reader)
                    }
                }
                -1 -> {
                    // Unknown names give -1. Both the name and its value are skipped, so reading
                    // goes on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data is the only key that must be present, since the constructor needs it, and a missing
        // one throws here.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        // Fields are applied after construction, so a JSON title overrides data.title through the
        // title setter, and the isOrderable setter drops its value. Absent fields keep the
        // defaults, such as the CUSTOM type and position -1.
        return SLICustom(data).apply {
            this.type = type ?: this.type
            this.title = title ?: this.title
            this.isOrderable = isOrderable ?: this.isOrderable
            this.quantity = quantity ?: this.quantity
            this.marked = marked ?: this.marked
            if (addedRemovedFrom_isSet) {
                this.addedRemovedFrom = addedRemovedFrom
            }
            this.position = position ?: this.position
            if (uuid_isSet) {
                this.uuid = uuid
            }
            this.version = version ?: this.version
            this.isDeleted = deleted ?: this.isDeleted
        }
    }

    override fun toJson(writer: JsonWriter, value_: SLICustom?) {
        // Null values are rejected, so callers that may pass null need a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names match those that fromJson expects, with isDeleted written under deleted, so this
        // adapter can read its own output back.
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("isOrderable")
        this.booleanAdapter.toJson(writer, value_.isOrderable)
        writer.name("quantity")
        this.quantityUnitAdapter.toJson(writer, value_.quantity)
        writer.name("marked")
        this.booleanAdapter.toJson(writer, value_.marked)
        writer.name("addedRemovedFrom")
        this.nullableStringAdapter.toJson(writer, value_.addedRemovedFrom)
        writer.name("position")
        this.intAdapter.toJson(writer, value_.position)
        writer.name("uuid")
        this.nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("version")
        this.intAdapter.toJson(writer, value_.version)
        writer.name("deleted")
        this.booleanAdapter.toJson(writer, value_.isDeleted)
        writer.endObject()
    }
}
