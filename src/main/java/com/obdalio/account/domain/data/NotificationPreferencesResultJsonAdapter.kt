/*
 * Converts NotificationPreferencesResult to and from JSON with Moshi, reading the keys commercial
 * and transactional into nullable booleans. fromJson clears one mask bit for each known key it
 * sees. It builds the object directly when both keys appeared, and otherwise through the cached
 * synthetic defaults constructor. Explicit JSON nulls are accepted for both keys. toJson writes
 * both keys in a fixed order.
 */
package com.obdalio.account.domain.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The [JsonAdapter] for [NotificationPreferencesResult].
 */
class NotificationPreferencesResultJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreferencesResult>() {
    @Volatile
    private var constructorRef: Constructor<NotificationPreferencesResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("commercial", "transactional")
    /**
     * One adapter serves both properties because both are Boolean?.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "isCommercial"
    )

    override fun toString(): String = StringBuilder(51).append("GeneratedJsonAdapter").append('(').append("NotificationPreferencesResult")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): NotificationPreferencesResult? {
        var isCommercial: Boolean? = null
        var isTransactional: Boolean? = null
        // Bit 0 stands for commercial and bit 1 for transactional; a set bit means the property
        // still needs its default.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isCommercial = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    isTransactional = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared; {"commercial":true} leaves 0xfffffffe, so the
        // defaults constructor runs and fills transactional with null.
        return if (mask == 0xfffffffc.toInt()) {
            NotificationPreferencesResult(
                isCommercial = isCommercial,
                isTransactional = isTransactional
            )
        } else {
            // Cached lookup of the synthetic defaults constructor
            val constructorRef = this.constructorRef
                ?: NotificationPreferencesResult::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask passes the still-set bits so the synthetic constructor substitutes defaults
            // for exactly those parameters.
            constructorRef.newInstance(isCommercial, isTransactional, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationPreferencesResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("commercial")
        nullableBooleanAdapter.toJson(writer, value.isCommercial)
        writer.name("transactional")
        nullableBooleanAdapter.toJson(writer, value.isTransactional)
        writer.endObject()
    }
}
