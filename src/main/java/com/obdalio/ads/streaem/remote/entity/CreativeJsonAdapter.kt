/*
 * Converts Creative to and from JSON with Moshi. fromJson reads the object's members in any order,
 * matches each name to an index in options, and hands the value to a delegate adapter for its
 * type. It builds the Creative only after the closing brace. toJson writes all seven members in a
 * fixed order, and the writer's serializeNulls setting decides whether null members appear. Every
 * delegate is obtained from the Moshi instance passed to the constructor.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreativeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Creative>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering these strings means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cta", "styling",
            "headline", "subline", "destinationURL", "productId", "advertiserName")

    private val ctaAdapter: JsonAdapter<Cta> = moshi.adapter<Cta>(Cta::class.java, emptySet(),
            "cta")

    private val stylingAdapter: JsonAdapter<Styling> = moshi.adapter<Styling>(Styling::class.java,
            emptySet(), "styling")

    /**
     * One String? delegate serves all four optional text fields; the "headline" argument is only a
     * label for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "headline")

    /**
     * javaObjectType gives java.lang.Integer, so a JSON null comes back as null instead of failing
     * on a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "productId")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Creative").append(')')
    }

    override fun fromJson(reader: JsonReader): Creative {
        var cta: Cta? = null
        var styling: Styling? = null
        var headline: String? = null
        var subline: String? = null
        var destinationURL: String? = null
        var productId: Int? = null
        var advertiserName: String? = null
        reader.beginObject()
        // If a member appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so that branch
            // must call skipName before skipValue.
            when (reader.selectName(options)) {
                // An explicit null fails here: {"cta":null} throws unexpectedNull at once, while a
                // missing cta is only caught when the Creative is built.
                0 -> cta = ctaAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cta", "cta", reader)
                1 -> styling = stylingAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("styling", "styling", reader)
                2 -> headline = nullableStringAdapter.fromJson(reader)
                3 -> subline = nullableStringAdapter.fromJson(reader)
                4 -> destinationURL = nullableStringAdapter.fromJson(reader)
                // A non-integer value such as 2.5 makes the delegate throw.
                5 -> productId = nullableIntAdapter.fromJson(reader)
                6 -> advertiserName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object.
        reader.endObject()
        // cta and styling are checked only here, after the whole object has been read, and
        // missingProperty reports the reader's path.
        return Creative(
            cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
            styling = styling ?: throw Util.missingProperty("styling", "styling", reader),
            headline = headline,
            subline = subline,
            destinationURL = destinationURL,
            productId = productId,
            advertiserName = advertiserName
        )
    }

    /**
     * A null Creative is rejected; wrapping the adapter with nullSafe() writes null instead.
     */
    override fun toJson(writer: JsonWriter, value_: Creative?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta")
        // cta and styling are written as nested objects through their own adapters.
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("subline")
        nullableStringAdapter.toJson(writer, value_.subline)
        writer.name("destinationURL")
        nullableStringAdapter.toJson(writer, value_.destinationURL)
        writer.name("productId")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("advertiserName")
        nullableStringAdapter.toJson(writer, value_.advertiserName)
        writer.endObject()
    }
}
