/*
 * Converts NotificationPreferencesResult to and from a JSON object with optional commercial and
 * transactional keys, using one nullable Boolean adapter for both. fromJson tracks which keys
 * appeared in a bit mask. It uses the plain constructor when both keys appeared, and otherwise the
 * cached reflective defaults constructor. toJson writes both keys in a fixed order.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationPreferencesResultJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreferencesResult>() {

    /**
     * selectName returns 0 for commercial and 1 for transactional, matching the when branches
     * below.
     */
    private val options = JsonReader.Options.of("commercial", "transactional")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isCommercial"
    )

    /**
     * Cached after the first reflective lookup; volatile so the stored reference is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationPreferencesResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationPreferencesResult)"
    }

    override fun fromJson(reader: JsonReader): NotificationPreferencesResult {
        var isCommercial: Boolean? = null
        var isTransactional: Boolean? = null
        // Bits 0 and 1 clear as each key is read, even when its value is null, so presence rather
        // than value is tracked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isCommercial = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    isTransactional = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. With only commercial present, mask0 is
        // 0xfffffffe and the reflective branch lets the constructor supply the transactional
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NotificationPreferencesResult(
                isCommercial = isCommercial,
                isTransactional = isTransactional
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationPreferencesResult> =
                this.constructorRef ?: NotificationPreferencesResult::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The trailing null fills the marker parameter that distinguishes the synthetic
            // constructor.
            localConstructor.newInstance(
                isCommercial,
                isTransactional,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NotificationPreferencesResult?
    ) {
        // Only non-null values are accepted; callers wrap with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("commercial")
        nullableBooleanAdapter.toJson(
            writer,
            value_.isCommercial
        )
        writer.name("transactional")
        nullableBooleanAdapter.toJson(
            writer,
            value_.isTransactional
        )
        writer.endObject()
    }
}
