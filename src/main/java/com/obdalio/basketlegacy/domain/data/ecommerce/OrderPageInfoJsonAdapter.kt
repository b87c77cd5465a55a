/*
 * Converts OrderPageInfo to and from JSON with keys "offset", "pageSize" and "status", reading
 * both integers through one Int adapter and status through a nullable String adapter. Offset and
 * pageSize are required: a missing key throws missingProperty and an explicit null throws
 * unexpectedNull. Status may be absent or null. Its presence is tracked in a mask that picks
 * between the direct constructor and a reflective one that applies the default. Writing always
 * emits all three keys.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderPageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPageInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("offset", "pageSize", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<OrderPageInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"OrderPageInfo"})"

    override fun fromJson(reader: JsonReader): OrderPageInfo? {
        var offset: Int? = null
        var pageSize: Int? = null
        var status: String? = null
        // Only bit 2, for status as the third parameter, is ever cleared. For example,
        // {"offset":0,"pageSize":20} leaves -1, while adding "status":"open" gives 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The two integers never touch the mask because they have no defaults, so
                    // their absence is caught after the loop.
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                            "offset", reader)
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "pageSize", reader)
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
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
        // When status was read, every parameter is known and the constructor is called directly,
        // even if status is null.
        return if (mask0 == 0xfffffffb.toInt()) {
            OrderPageInfo(
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                status = status
            )
        } else {
            // The cached constructor has the signature (Int, Int, String, Int mask, marker).
            // Passing mask -1 makes it substitute the default null status.
            val localConstructor: Constructor<OrderPageInfo> = this.constructorRef ?:
                    OrderPageInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                offset ?: throw Util.missingProperty("offset", "offset", reader),
                pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderPageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
