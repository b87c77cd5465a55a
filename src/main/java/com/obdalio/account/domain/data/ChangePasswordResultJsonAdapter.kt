/*
 * Converts ChangePasswordResult to and from JSON with Moshi. fromJson walks the object's keys and
 * records in a bit mask which properties were read. It then calls the primary constructor when
 * every property was present. Otherwise it calls the synthetic defaults constructor, found by
 * reflection and cached, so that missing properties take their Kotlin defaults. toJson writes the
 * success field inside a JSON object.
 */
package com.obdalio.account.domain.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * [JsonAdapter] for [ChangePasswordResult].
 */
class ChangePasswordResultJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordResult>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; if two threads
     * race, the reflective lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ChangePasswordResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType as Type?, emptySet(), "success")

    override fun toString(): String =
            StringBuilder(42).append("GeneratedJsonAdapter")
                    .append('(')
                    .append("ChangePasswordResult")
                    .append(')').toString()

    override fun fromJson(reader: JsonReader): ChangePasswordResult? {
        var success: Boolean? = false
        // Every bit starts set, meaning "use the default"; reading a property clears its bit.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        // An explicit JSON null for success is rejected instead of being replaced
                        // by the default.
                        throw Util.unexpectedNull("success",
                                "success", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 cleared means success was read: {"success":true} leaves 0xfffffffe and uses
        // the primary constructor, while {} keeps 0xffffffff and uses the defaults constructor.
        return if (mask == 0xfffffffe.toInt()) {
            ChangePasswordResult(success!!)
        } else {
            // Cached lookup of the synthetic defaults constructor
            val constructorRef = this.constructorRef
                    ?: ChangePasswordResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with defaults;
            // the trailing null fills its marker parameter.
            constructorRef.newInstance(success, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
