/*
 * Converts ShoppingListResult to and from a JSON object whose only known key is "basket", handing
 * the nested value to an InfoItem<ShoppingListData> adapter obtained from the Moshi instance.
 * While reading, a bit mask records whether the key was supplied. If it was, the primary
 * constructor is called directly. Otherwise a reflective constructor that takes the mask fills in
 * the default list. Writing always emits the "basket" key; unknown keys are skipped when reading.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist.result

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingListResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingListResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("basket")

    private val infoItemOfShoppingListDataAdapter: JsonAdapter<InfoItem<ShoppingListData>> =
            moshi.adapter(Types.newParameterizedType(InfoItem::class.java, ShoppingListData::class.java),
                    emptySet(), "shoppingList")

    @Volatile
    private var constructorRef: Constructor<ShoppingListResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ShoppingListResult"})"

    override fun fromJson(reader: JsonReader): ShoppingListResult? {
        var shoppingList: InfoItem<ShoppingListData>? = null
        // Bit 0 stands for shoppingList: clearing it records that "basket" was read, so the mask
        // stays -1 when the key is absent and becomes 0xfffffffe when it is present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "basket" throws instead of falling back to the
                    // default.
                    shoppingList = infoItemOfShoppingListDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoppingList", "basket", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            ShoppingListResult(
                shoppingList = shoppingList!!
            )
        } else {
            // The constructor takes the field, the mask and a marker argument and is cached after
            // the first lookup; concurrent first calls may each look it up and store it.
            val localConstructor: Constructor<ShoppingListResult> = this.constructorRef ?:
                    ShoppingListResult::class.java.getDeclaredConstructor(InfoItem::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -1 the null shoppingList is replaced by the constructor's default
            // InfoItem.
            localConstructor.newInstance(
                shoppingList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShoppingListResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket")
        infoItemOfShoppingListDataAdapter.toJson(writer, value_.shoppingList)
        writer.endObject()
    }
}
