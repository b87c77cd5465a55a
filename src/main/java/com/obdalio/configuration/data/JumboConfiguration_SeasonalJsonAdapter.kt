/*
 * Reads and writes a JumboConfiguration.Seasonal as a JSON object with six keys, using the same
 * key set and rules as the GeneralConfig adapter. The three strings may be null or absent. enabled
 * and useExternalBrowser must be present and non-null, otherwise reading throws.
 * contentPageEnabled falls back to its declared default when missing, through a bitmask and a
 * default-argument constructor that is looked up once and cached.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class JumboConfiguration_SeasonalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboConfiguration.Seasonal>() {
  /**
   * selectName returns the position in this list, so enabled is 0 and contentPageEnabled is 5,
   * matching the branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("enabled", "title", "url", "useExternalBrowser", "contentPage",
      "contentPageEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Shared across calls; the reflective lookup runs only while this is still null.
   */
  @Volatile
  private var constructorRef: Constructor<JumboConfiguration.Seasonal>? = null

  override fun toString(): String = """GeneratedJsonAdapter(JumboConfiguration.Seasonal)"""

  override fun fromJson(reader: JsonReader): JumboConfiguration.Seasonal {
    var isEnabled: Boolean? = null
    var title: String? = null
    var url: String? = null
    var useExternalBrowser: Boolean? = null
    var contentPage: String? = null
    var contentPageEnabled: Boolean? = false
    // Bit 5 is the only bit cleared here. It records that contentPageEnabled was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Consumes both the name and the value of any key not in options.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required flag throws immediately through unexpectedNull.
        0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isEnabled", "enabled", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> useExternalBrowser = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("useExternalBrowser", "useExternalBrowser", reader)
        4 -> contentPage = nullableStringAdapter.fromJson(reader)
        5 -> {
          // Reading the key clears bit 5, so mask0 becomes 0xffffffdf, which the check after the
          // loop compares against.
          contentPageEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentPageEnabled", "contentPageEnabled", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // An equal mask means contentPageEnabled was read, so the direct constructor call is used.
    // With the key absent, mask0 is still -1, and the set bit 5 selects the parameter's default in
    // the reflective call.
    if (mask0 == 0xffffffdf.toInt()) {
      @Suppress("DEPRECATION")
      return JumboConfiguration.Seasonal(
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
      var localConstructor: Constructor<JumboConfiguration.Seasonal>? = constructorRef
      if (localConstructor == null) {
        localConstructor =
            JumboConfiguration.Seasonal::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // missingProperty fires for an absent enabled or useExternalBrowser key while the arguments
      // are evaluated, before newInstance runs. The final null fills the marker parameter.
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

  override fun toJson(writer: JsonWriter, `value`: JumboConfiguration.Seasonal?) {
    // Writing a null Seasonal throws; a nullable context needs nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, whether or not their values are null.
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
