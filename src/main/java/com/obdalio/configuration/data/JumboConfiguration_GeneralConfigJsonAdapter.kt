/*
 * Converts a JumboConfiguration.GeneralConfig to and from a JSON object with six keys. One Boolean
 * adapter serves the three flags, and one nullable String adapter serves the three texts. fromJson
 * requires enabled and useExternalBrowser to be present and non-null, and accepts a string that is
 * absent or null. Only contentPageEnabled is tracked in the bitmask, and that bit chooses between
 * the primary constructor and the cached default-argument constructor. The JSON key "enabled" maps
 * to the property isEnabled.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class JumboConfiguration_GeneralConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboConfiguration.GeneralConfig>() {
  /**
   * Index order drives the when below: enabled is 0 and contentPageEnabled is 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("enabled", "title", "url", "useExternalBrowser", "contentPage",
      "contentPageEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<JumboConfiguration.GeneralConfig>? = null

  override fun toString(): String = """GeneratedJsonAdapter(JumboConfiguration.GeneralConfig)"""

  override fun fromJson(reader: JsonReader): JumboConfiguration.GeneralConfig {
    var isEnabled: Boolean? = null
    var title: String? = null
    var url: String? = null
    var useExternalBrowser: Boolean? = null
    var contentPage: String? = null
    var contentPageEnabled: Boolean? = false
    // Only bit 5 (contentPageEnabled) is ever cleared. The strings and the two required flags are
    // not tracked in the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required flag throws through unexpectedNull. A missing key is caught
        // later by missingProperty.
        0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isEnabled", "enabled", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> useExternalBrowser = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("useExternalBrowser", "useExternalBrowser", reader)
        4 -> contentPage = nullableStringAdapter.fromJson(reader)
        5 -> {
          contentPageEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentPageEnabled", "contentPageEnabled", reader)
          // 0xffffffdf is -1 with bit 5 cleared.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // This is true only when contentPageEnabled was read, so it holds a non-null Boolean and the
    // cast below cannot fail. Otherwise mask0 stays -1, and bit 5 makes the constructor below use
    // contentPageEnabled's declared default.
    if (mask0 == 0xffffffdf.toInt()) {
      @Suppress("DEPRECATION")
      return JumboConfiguration.GeneralConfig(
          isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
          title = title,
          url = url,
          useExternalBrowser = useExternalBrowser ?: throw Util.missingProperty("useExternalBrowser",
              "useExternalBrowser", reader),
          contentPage = contentPage,
          contentPageEnabled = contentPageEnabled as Boolean
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<JumboConfiguration.GeneralConfig>? =
          constructorRef
      if (localConstructor == null) {
        localConstructor =
            JumboConfiguration.GeneralConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The required-flag checks run while the arguments are built, so a missing enabled or
      // useExternalBrowser throws before the constructor is invoked.
      return localConstructor.newInstance(
          isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
          title,
          url,
          useExternalBrowser ?: throw Util.missingProperty("useExternalBrowser",
              "useExternalBrowser", reader),
          contentPage,
          contentPageEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: JumboConfiguration.GeneralConfig?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Emits all six keys every time, including strings whose value is null.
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
