/*
 * Converts a JSON object to and from JumboConfiguration.Actions, sharing one Boolean adapter and
 * one nullable String adapter across its six properties. fromJson requires enabled and
 * useExternalBrowser and leaves the three strings null when they are absent. Its bit mask tracks
 * only contentPageEnabled. If that key was read, fromJson calls the constructor directly;
 * otherwise it calls a reflective default-argument constructor, cached after the first lookup, so
 * the class default applies. toJson writes the six keys in the fixed order fromJson reads them.
 */
package com.obdalio.configuration.data

import com.obdalio.configuration.data.JumboConfiguration.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboConfiguration_ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<Actions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "title", "url",
    "useExternalBrowser", "contentPage", "contentPageEnabled")

    /**
     * This one primitive Boolean adapter serves enabled, useExternalBrowser and
     * contentPageEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    /**
     * The same nullable String adapter reads title, url and contentPage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<Actions>? = null

    override fun fromJson(reader: JsonReader): Actions? {
        // isEnabled and useExternalBrowser get no default. If either key is absent, both
        // construction paths throw missingProperty, naming the property and its JSON key.
        var isEnabled: Boolean? = null
        var title: String? = null
        var url: String? = null
        var useExternalBrowser: Boolean? = null
        var contentPage: String? = null
        // Starts as false only to fill its slot in the constructor call. While bit 5 is still set,
        // the default-argument constructor replaces it with the declared default.
        var contentPageEnabled: Boolean? = false
        // Bit 5 is cleared once contentPageEnabled has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only contentPageEnabled touches the mask. The required and nullable keys need no
                // bit, because their absence shows up as a null local.
                0 -> {
                    isEnabled = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEnabled", "enabled",
                            reader)
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    useExternalBrowser = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("useExternalBrowser",
                            "useExternalBrowser", reader)
                }
                4 -> {
                    contentPage = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    contentPageEnabled = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentPageEnabled",
                            "contentPageEnabled", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffdf is all ones except bit 5 (0x20), so equality means contentPageEnabled was
        // read. Without that key the mask stays at -1 and the reflective branch is chosen.
        return if (mask0 == 0xffffffdf.toInt()) {
            Actions.CREATOR
            Actions(isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
            title, url, useExternalBrowser ?: throw Util.missingProperty("useExternalBrowser",
                    "useExternalBrowser", reader), contentPage, contentPageEnabled!!
            )
        } else {
            var localConstructor: Constructor<Actions>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Actions::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The eight slots hold the six properties, then the mask in slot 6, then null for the
            // marker parameter in slot 7. The required-key checks run while filling the array, so
            // a missing key fails before the reflective call.
            val arrayOfObject = arrayOfNulls<Any>(8)
            arrayOfObject[0] = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader)
            arrayOfObject[1] = title
            arrayOfObject[2] = url
            arrayOfObject[3] = useExternalBrowser
                    ?: throw Util.missingProperty("useExternalBrowser", "useExternalBrowser", reader)
            arrayOfObject[4] = contentPage
            arrayOfObject[5] = contentPageEnabled
            arrayOfObject[6] = mask0
            arrayOfObject[7] = null
            localConstructor.newInstance(*arrayOfObject)
        }
    }

    /**
     * Writes all six properties in read order. A null Actions throws instead of producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter,
                        value: Actions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.name("useExternalBrowser")
        this.booleanAdapter.toJson(writer, value.useExternalBrowser)
        writer.name("contentPage")
        this.nullableStringAdapter.toJson(writer, value.contentPage)
        writer.name("contentPageEnabled")
        this.booleanAdapter.toJson(writer, value.contentPageEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        val localStringBuilder = StringBuilder(48)
        localStringBuilder.append("GeneratedJsonAdapter")
        localStringBuilder.append("(JumboConfiguration.Actions)")
        val str = localStringBuilder.toString()
        return str
    }
}
