/*
 * Converts OrderInvoice objects to and from JSON objects with Moshi, handing each property to a
 * per-type adapter built once from the supplied Moshi instance. Reading collects the eight known
 * names into locals, skips unknown ones, then builds the instance through a Kotlin defaults
 * constructor that is looked up once by reflection and cached. A bitmask tells that constructor
 * which of link and subInvoices were absent. Writing emits all eight properties in a fixed order.
 * Nested subInvoices are read and written by an adapter for List<OrderInvoice>, so both directions
 * recurse into this same invoice type.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice.InvoiceStatus
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice.InvoiceType
import com.obdalio.basketlegacy.domain.data.products.Prices
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OrderInvoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInvoice>() {
    /**
     * The index of each name here is the value selectName returns for it, so this order must match
     * the numbered branches in fromJson.
     */
    private val options: Options = Options.of("id", "orderId", "created", "status", "type", "prices",
            "link", "subInvoices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Uses the primitive long type, so a JSON null for created is rejected while reading instead
     * of becoming a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "created")

    private val nullableInvoiceStatusAdapter: JsonAdapter<InvoiceStatus?> =
            moshi.adapter<InvoiceStatus?>(InvoiceStatus::class.java, emptySet(), "status")

    private val nullableInvoiceTypeAdapter: JsonAdapter<InvoiceType?> =
            moshi.adapter<InvoiceType?>(InvoiceType::class.java, emptySet(), "type")

    private val pricesAdapter: JsonAdapter<Prices> = moshi.adapter<Prices>(Prices::class.java,
            emptySet(), "prices")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "link")

    private val nullableListOfOrderInvoiceAdapter: JsonAdapter<List<OrderInvoice>?> =
            moshi.adapter<List<OrderInvoice>?>(Types.newParameterizedType(List::class.java,
            OrderInvoice::class.java), emptySet(), "subInvoices")

    /**
     * Holds the constructor after the first lookup; if two threads read at once, each may look it
     * up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderInvoice>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderInvoice").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderInvoice {
        var id: String? = null
        var orderId: String? = null
        var created: Long? = null
        var status: InvoiceStatus? = null
        var type: InvoiceType? = null
        var prices: Prices? = null
        var link: String? = null
        var subInvoices: List<OrderInvoice>? = null

        // All bits start set, and a set bit at a parameter's position asks the constructor to use
        // that parameter's default. Only bit 6 (link) and bit 7 (subInvoices) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required properties: an explicit JSON null fails here, while an absent name
                // fails only after the whole object has been read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> orderId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("orderId", "orderId", reader)
                2 -> created = longAdapter.fromJson(reader) ?: throw unexpectedNull("created",
                        "created", reader)
                3 -> status = nullableInvoiceStatusAdapter.fromJson(reader)
                4 -> type = nullableInvoiceTypeAdapter.fromJson(reader)
                5 -> prices = pricesAdapter.fromJson(reader) ?: throw unexpectedNull("prices",
                        "prices", reader)
                6 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 even when the value is null, so an explicit null overrides
                    // link's default. Example: with only link present the mask becomes 0xffffffbf,
                    // which is -65, and subInvoices still takes its default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    subInvoices = nullableListOfOrderInvoiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<OrderInvoice> = this.constructorRef
                ?: OrderInvoice::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaPrimitiveType, InvoiceStatus::class.java, InvoiceType::class.java, Prices::class.java, String::class.java, List::class.java, Integer::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The final null fills the marker parameter.
        return localConstructor.newInstance(
             id ?: throw missingProperty("id", "id", reader),
             orderId ?: throw missingProperty("orderId", "orderId", reader),
             created ?: throw missingProperty("created", "created", reader),
             status,
             type,
             prices ?: throw missingProperty("prices", "prices", reader),
             link,
             subInvoices,
            mask0,
            null
        )
    }

    /**
     * Null properties go through their nullable adapters, and whether they appear as null in the
     * output depends on the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: OrderInvoice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("status")
        nullableInvoiceStatusAdapter.toJson(writer, value.status)
        writer.name("type")
        nullableInvoiceTypeAdapter.toJson(writer, value.type)
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("subInvoices")
        nullableListOfOrderInvoiceAdapter.toJson(writer, value.subInvoices)
        writer.endObject()
    }
}
