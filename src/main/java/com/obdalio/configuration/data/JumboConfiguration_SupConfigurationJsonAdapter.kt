/*
 * Reads and writes a SupConfiguration as a JSON object whose only key, buttonURL, maps to the
 * buttonUrl property. fromJson records in a bit mask whether that key appeared. If it did, the
 * primary constructor receives the value read. If not, a reflected defaults constructor is used so
 * the Kotlin default applies; that constructor is looked up once and cached in a volatile field.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboConfiguration_SupConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboConfiguration.SupConfiguration>() {
    /**
     * The JSON key is spelled buttonURL while the property is buttonUrl; selectName returns index
     * 0 for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonURL")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "buttonUrl")

    /**
     * Volatile so a constructor found by one thread is seen by others; if two threads race, the
     * lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<JumboConfiguration.SupConfiguration>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("JumboConfiguration.SupConfiguration")
        append(')')
    }

    override fun fromJson(reader: JsonReader): JumboConfiguration.SupConfiguration {
        // All bits start set, meaning use the constructor default, and a bit is cleared only once
        // its property has been read.
        var mask0 = -1
        var buttonUrl: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonUrl = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when buttonURL was present, so even an explicit JSON null is passed through
        // as given; for example, {} leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return JumboConfiguration.SupConfiguration(
                buttonUrl = buttonUrl
            )
        } else {
            // Fall back to the synthetic defaults constructor, passing the mask and a DefaultConstructorMarker
            val localConstructor = this.constructorRef ?:
                JumboConfiguration.SupConfiguration::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // constructor which arguments to replace with their defaults.
            return localConstructor.newInstance(
                buttonUrl,
                mask0,
                null
                )
        }
    }

    /**
     * The buttonURL name is always written, and the possibly null value is handed to the string
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: JumboConfiguration.SupConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonURL")
        nullableStringAdapter.toJson(writer, value.buttonUrl)

        writer.endObject()
    }
}
