/*
 * Converts a WatEtenWe to and from a JSON object with six keys, where the JSON key enabled maps to
 * isEnabled. fromJson collects each field into a local, rejects an explicit null for any of the
 * three Booleans, and requires enabled and useExternalBrowser to be present. Only
 * contentPageEnabled is tracked in the bit mask: if it is absent, construction goes through a
 * reflected defaults constructor cached in constructorRef, and if it is present the primary
 * constructor is used. toJson always writes all six keys in a fixed order.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboConfiguration_WatEtenWeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboConfiguration.WatEtenWe>() {
    /**
     * These positions are the case numbers that selectName returns in fromJson, so reordering them
     * would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "title",
        "url", "useExternalBrowser", "contentPage", "contentPageEnabled")

    /**
     * All three Boolean fields share this one adapter; its fromJson result can still be null,
     * which the reading code turns into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<JumboConfiguration.WatEtenWe>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("JumboConfiguration.WatEtenWe")
        append(')')
    }

    override fun fromJson(reader: JsonReader): JumboConfiguration.WatEtenWe {
        // Bit 5 stands for contentPageEnabled; while it is set, the constructor default applies.
        var mask0 = -1
        // Null here means the key was never seen, which later raises a missing-property error
        // instead of falling back to a default.
        var isEnabled: Boolean? = null

        var title: String? = null
        var url: String? = null
        var useExternalBrowser: Boolean? = null
        var contentPage: String? = null
        // This false is only a placeholder: when the key is absent, bit 5 stays set and the
        // defaults constructor ignores this value.
        var contentPageEnabled = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for enabled fails at once with an error naming both the property
                    // and its JSON key.
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                        "enabled", reader)
                }
                1 -> {
                    // title is auto-initialized to null, so we don't need to specify the null
                    // assignment.
                    title = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // url is auto-initialized to null, so we don't need to specify the null
                    // assignment.
                    url = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    useExternalBrowser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useExternalBrowser",
                        "useExternalBrowser", reader)
                }
                4 -> {
                    // contentPage is auto-initialized to null, so we don't need to specify the null
                    // assignment.
                    contentPage = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    contentPageEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentPageEnabled",
                        "contentPageEnabled", reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True exactly when contentPageEnabled was read; for example,
        // {"enabled":true,"useExternalBrowser":false} leaves mask0 at -1, so the else branch runs.
        return if (mask0 == 0xffffffdf.toInt()) {
            JumboConfiguration.WatEtenWe(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
                title = title,
                url = url,
                useExternalBrowser = useExternalBrowser ?: throw Util.missingProperty("useExternalBrowser", "useExternalBrowser", reader),
                contentPage = contentPage,
                contentPageEnabled = contentPageEnabled
            )
        } else {
            // Fall back to the synthetic defaults constructor, passing the mask and a DefaultConstructorMarker
            val localConstructor = this.constructorRef ?:
                JumboConfiguration.WatEtenWe::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The required Booleans are still checked on this path, so a missing enabled or
            // useExternalBrowser fails here too; the final null fills the marker slot.
            localConstructor.newInstance(
                isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
                title,
                url,
                useExternalBrowser ?: throw Util.missingProperty("useExternalBrowser", "useExternalBrowser", reader),
                contentPage,
                contentPageEnabled,
                mask0,
                null
                )
        }
    }

    /**
     * Throws on a null value; the names for title, url and contentPage are always written, and
     * their possibly null values go to the string adapter.
     */
    override fun toJson(writer: JsonWriter, value: JumboConfiguration.WatEtenWe?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("useExternalBrowser")
        booleanAdapter.toJson(writer, value.useExternalBrowser)
        writer.name("contentPage")
        nullableStringAdapter.toJson(writer, value.contentPage)
        writer.name("contentPageEnabled")
        booleanAdapter.toJson(writer, value.contentPageEnabled)
        writer.endObject()
    }
}
