/*
 * Converts Colors to and from a JSON object with four keys, each parsed by whatever adapter the
 * supplied Moshi instance provides for android.graphics.Color. Parsing collects values into
 * nullable locals and validates them only after the object closes. adBackground tolerates null or
 * absence, while the other three are required. No mask or reflection is needed because Colors
 * declares no default values.
 */
package com.obdalio.ads.streaem.remote.entity

import android.graphics.Color
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ColorsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Colors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adBackground", "ctaBackground", "cta", "textElements")

    /**
     * Both adapters come from the same Color lookup; this one is kept for the nullable property.
     */
    private val nullableColorAdapter: JsonAdapter<Color?> = moshi.adapter(Color::class.java, emptySet(), "adBackground")

    /**
     * Used for the three required properties; a null it returns is rejected by the callers.
     */
    private val colorAdapter: JsonAdapter<Color> = moshi.adapter(Color::class.java, emptySet(), "ctaBackground")

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Colors").append(')') }

    override fun fromJson(reader: JsonReader): Colors {
        reader.beginObject()
        var adBackground: Color? = null
        var ctaBackground: Color? = null
        var cta: Color? = null
        var textElements: Color? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a missing key both leave adBackground null.
                0 -> adBackground = nullableColorAdapter.fromJson(reader)
                // An explicit JSON null for a required color fails immediately with
                // unexpectedNull, naming the property and reader path.
                1 -> ctaBackground = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctaBackground", "ctaBackground", reader)
                2 -> cta = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta", reader)
                3 -> textElements = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textElements", "textElements", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is caught here with missingProperty, since its local
        // is still null after the loop.
        return Colors(
            adBackground = adBackground,
            ctaBackground = ctaBackground ?: throw Util.missingProperty("ctaBackground", "ctaBackground", reader),
            cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
            textElements = textElements ?: throw Util.missingProperty("textElements", "textElements", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: Colors?) {
        if (`value` == null) {
            // A null Colors is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are always written, adBackground included even when it is null.
        writer.name("adBackground")
        nullableColorAdapter.toJson(writer, `value`.adBackground)
        writer.name("ctaBackground")
        colorAdapter.toJson(writer, `value`.ctaBackground)
        writer.name("cta")
        colorAdapter.toJson(writer, `value`.cta)
        writer.name("textElements")
        colorAdapter.toJson(writer, `value`.textElements)
        writer.endObject()
    }
}
