/*
 * Converts BasketProduct values to and from JSON objects with eight named properties, passing each
 * property value to a nested adapter taken from the given Moshi instance. Reading walks the object
 * once and records in a bit mask which properties appeared. If all eight appeared, it calls the
 * primary constructor directly. Otherwise it calls a cached reflective constructor that fills the
 * absent properties from their declared defaults. Writing emits all eight properties in one fixed
 * order. The option table and nested adapters are built once in init and shared by every call.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.order.dto.OrderProductSurcharge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class BasketProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketProduct>() {
    /**
     * Name table used by selectName: a name's position here is both its branch index in fromJson
     * and the bit it clears (index n clears 1 shl n), so any reordering must be matched in both
     * places.
     */
    private val options: JsonReader.Options
    /**
     * One string adapter serves id, sku and unit.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val intAdapter: JsonAdapter<Int>
    private val nullablePricesAdapter: JsonAdapter<BasketProduct.ProductDetails.Prices?>
    private val nullableDateAdapter: JsonAdapter<Date?>
    private val productDetailsAdapter: JsonAdapter<BasketProduct.ProductDetails>
    private val listOfOrderProductSurchargeAdapter: JsonAdapter<List<OrderProductSurcharge>>
    /**
     * Looked up on first use and then reused; volatile so a lookup made by one thread is seen by
     * the others. Two threads that both find it null just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketProduct>? = null

    init {
        options = JsonReader.Options.of("id", "sku", "quantity", "prices", "lastModified", "details", "unit", "totalItemSurcharges")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "quantity")
        nullablePricesAdapter = moshi.adapter(BasketProduct.ProductDetails.Prices::class.java, emptySet(), "prices")
        nullableDateAdapter = moshi.adapter(Date::class.java, emptySet(), "lastModified")
        productDetailsAdapter = moshi.adapter(BasketProduct.ProductDetails::class.java, emptySet(), "details")
        listOfOrderProductSurchargeAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java, OrderProductSurcharge::class.java), emptySet(), "totalItemSurcharges")
    }

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(").append("BasketProduct").append(')') }
    }

    public override fun fromJson(reader: JsonReader): BasketProduct? {
        reader.beginObject()
        // Only a placeholder: if quantity is absent, its bit stays set and the defaults
        // constructor replaces this 0.
        var quantity = 0
        var id: String? = null
        var sku: String? = null
        var prices: BasketProduct.ProductDetails.Prices? = null
        var lastModified: Date? = null
        var details: BasketProduct.ProductDetails? = null
        var unit: String? = null
        var totalItemSurcharges: List<OrderProductSurcharge>? = null
        // Each property read clears its bit; bits still set select the constructor defaults
        var mask: Int = 0xffffffff.toInt()

        // If a name appears twice, the later value overwrites the earlier one, and clearing its
        // bit again changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their value, whatever its shape, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    // A JSON null for quantity, details or totalItemSurcharges raises an error
                    // naming the property; the other five properties accept null.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    prices = nullablePricesAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    lastModified = nullableDateAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    details = productDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    totalItemSurcharges = listOfOrderProductSurchargeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalItemSurcharges", "totalItemSurcharges", reader)
                    mask = mask and (0x80.inv())
                }
            }
        }
        reader.endObject()
        // True only when all eight low bits are clear, meaning every property was present. For
        // example, reading only id and quantity leaves 0xfffffffa, which takes the reflective path
        // below. The !! cannot fail here, because details and totalItemSurcharges only have their
        // bits cleared after a non-null value is stored.
        if (mask == 0xffffff00.toInt()) {
            return BasketProduct(
                id = id,
                sku = sku,
                quantity = quantity,
                prices = prices,
                lastModified = lastModified,
                details = details!!,
                unit = unit,
                totalItemSurcharges = totalItemSurcharges!!
            )
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The eight property types are followed by an Int for the mask and a marker type,
            // which is the Kotlin defaults-constructor signature. Set bits choose which arguments
            // are replaced by declared defaults, and null fills the marker slot.
            localConstructor = BasketProduct::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                BasketProduct.ProductDetails.Prices::class.java,
                Date::class.java,
                BasketProduct.ProductDetails::class.java,
                String::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(id, sku, quantity, prices, lastModified, details, unit, totalItemSurcharges, mask, null) as BasketProduct
    }

    public override fun toJson(writer: JsonWriter, value_: BasketProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property goes to the writer in option-table order, null ones included; whether
            // nulls appear in the output depends on the writer's settings.
            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, value_.id)
            writer.name("sku")
            nullableStringAdapter.toJson(writer, value_.sku)
            writer.name("quantity")
            intAdapter.toJson(writer, value_.quantity)
            writer.name("prices")
            nullablePricesAdapter.toJson(writer, value_.prices)
            writer.name("lastModified")
            nullableDateAdapter.toJson(writer, value_.lastModified)
            writer.name("details")
            productDetailsAdapter.toJson(writer, value_.details)
            writer.name("unit")
            nullableStringAdapter.toJson(writer, value_.unit)
            writer.name("totalItemSurcharges")
            listOfOrderProductSurchargeAdapter.toJson(writer, value_.totalItemSurcharges)
            writer.endObject()
        }
    }
}
