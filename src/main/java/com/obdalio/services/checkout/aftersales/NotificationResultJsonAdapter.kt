/*
 * Reads and writes NotificationResult as a JSON object with "commercial" and "transactional"
 * names, each value going through Moshi's nullable Boolean adapter. fromJson records which names
 * appeared in a bit mask and uses it to choose a constructor. toJson always writes both names.
 */
package com.obdalio.services.checkout.aftersales

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResult>() {
    /**
     * selectName returns index 0 or 1 for these names, matching the when branches; -1 means an
     * unknown name, skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commercial", "transactional")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isCommercial")

    @Volatile
    private var constructorRef: Constructor<NotificationResult>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("NotificationResult").append(')') }

    override fun fromJson(reader: JsonReader): NotificationResult? {
        // Starts with every bit set; reading commercial clears bit 0 and reading transactional
        // clears bit 1.
        var mask0 = -1
        var isCommercial: Boolean? = null
        var isTransactional: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isCommercial = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isTransactional = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both names seen leaves 0xfffffffc, so the direct constructor is used. If only commercial
        // appears, the mask stays 0xfffffffe and transactional takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return NotificationResult(
                isCommercial = isCommercial,
                isTransactional = isTransactional
            )
        }

        // Constructor taking the mask and a marker, found by reflection once and cached in the
        // volatile field; set mask bits make those parameters use their declared defaults.
        val localConstructor: Constructor<NotificationResult> = this.constructorRef ?:
                NotificationResult::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

        return localConstructor.newInstance(
            isCommercial,
            isTransactional,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("commercial")
        nullableBooleanAdapter.toJson(writer, value_.isCommercial)
        writer.name("transactional")
        nullableBooleanAdapter.toJson(writer, value_.isTransactional)
        writer.endObject()
    }
}
