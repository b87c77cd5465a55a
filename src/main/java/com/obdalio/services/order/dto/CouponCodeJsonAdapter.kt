/*
 * Reads and writes CouponCode as a JSON object with the keys couponCode and fulfillmentType, and
 * skips any other key. fromJson records in a bit mask whether fulfillmentType was present. If it
 * was, the plain constructor is called. Otherwise a reflective constructor that takes the mask is
 * looked up once, cached in constructorRef and used, so the missing parameter gets its default. A
 * null or missing couponCode throws, while fulfillmentType may be null.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CouponCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "couponCode", 
        "fulfillmentType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "couponCode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "fulfillmentType"
    )

    @Volatile
    private var constructorRef: Constructor<CouponCode>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponCode)"
    }

    override fun fromJson(reader: JsonReader): CouponCode {
        var couponCode: String? = null
        var fulfillmentType: String? = null
        // Every bit starts set, and clearing the bit with value 2 records that fulfillmentType,
        // the second parameter, was present.
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@CouponCodeJsonAdapter.options)) {
                0 -> couponCode = this@CouponCodeJsonAdapter.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("couponCode", "couponCode", reader)
                1 -> {
                    fulfillmentType = this@CouponCodeJsonAdapter.nullableStringAdapter.fromJson(reader)
                    // -1 and -3 gives -3, even when the JSON value read was null.
                    mask = mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"couponCode":"A","fulfillmentType":null} leaves -3 and takes this path
        // with a null type, while {"couponCode":"A"} leaves -1 and falls through.
        if (mask == -3) {
            return CouponCode(
                couponCode = couponCode ?: throw Util.missingProperty(
                    "couponCode", "couponCode", reader
                ),
                fulfillmentType = fulfillmentType
            )
        }

        // Fall back to the synthetic defaults constructor when fulfillmentType was absent
        var constructor = this.constructorRef
        if (constructor == null) {
            // The two declared parameters come first, followed by the int mask and the marker type
            // that the defaults constructor takes last.
            val args = arrayOfNulls<Class<*>>(2 + 2)
            args[0] = String::class.java
            args[1] = String::class.java
            args[2] = Integer.TYPE
            args[3] = Util.DEFAULT_CONSTRUCTOR_MARKER
            
            @Suppress("UNCHECKED_CAST")
            val newConstructor = CouponCode::class.java.getDeclaredConstructor(*args as Array<Class<*>>) as Constructor<CouponCode>
            this.constructorRef = newConstructor
            constructor = newConstructor
        }

        // The marker argument is passed as null, and the mask decides which parameters take their
        // defaults.
        return constructor.newInstance(
            couponCode ?: throw Util.missingProperty("couponCode", "couponCode", reader),
            fulfillmentType,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponCode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("couponCode")
        this.stringAdapter.toJson(writer, value.couponCode)
        writer.name("fulfillmentType")
        this.nullableStringAdapter.toJson(writer, value.fulfillmentType)
        writer.endObject()
    }
}
