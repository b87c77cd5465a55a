/*
 * Converts a JumboConfiguration.Communication to and from a JSON object with four keys. Each key
 * is handled by a nullable adapter for its nested type, taken from the supplied Moshi instance.
 * fromJson records in a bitmask which keys appeared. When all four appeared it calls the primary
 * constructor; otherwise it calls Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef, so that absent keys take their declared defaults.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class JumboConfiguration_CommunicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboConfiguration.Communication>() {
  /**
   * The key order sets the indices that selectName returns (0 general, 1 seasonal, 2 actions, 3
   * watetenwe), and both the when branches and the mask bits depend on these indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("general", "seasonal", "actions", "watetenwe")

  private val nullableGeneralConfigAdapter: JsonAdapter<JumboConfiguration.GeneralConfig?> =
      moshi.adapter(JumboConfiguration.GeneralConfig::class.java, emptySet(), "general")

  private val nullableSeasonalAdapter: JsonAdapter<JumboConfiguration.Seasonal?> =
      moshi.adapter(JumboConfiguration.Seasonal::class.java, emptySet(), "seasonal")

  private val nullableActionsAdapter: JsonAdapter<JumboConfiguration.Actions?> =
      moshi.adapter(JumboConfiguration.Actions::class.java, emptySet(), "actions")

  private val nullableWatEtenWeAdapter: JsonAdapter<JumboConfiguration.WatEtenWe?> =
      moshi.adapter(JumboConfiguration.WatEtenWe::class.java, emptySet(), "watetenwe")

  @Volatile
  private var constructorRef: Constructor<JumboConfiguration.Communication>? = null

  override fun toString(): String = """GeneratedJsonAdapter(JumboConfiguration.Communication)"""

  override fun fromJson(reader: JsonReader): JumboConfiguration.Communication {
    var general: JumboConfiguration.GeneralConfig? = null
    var seasonal: JumboConfiguration.Seasonal? = null
    var actions: JumboConfiguration.Actions? = null
    var watetenwe: JumboConfiguration.WatEtenWe? = null
    // Starts with every bit set, and reading key i clears bit i. Any bit still set tells the
    // default-argument constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The whole unknown entry is consumed so the loop stays aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property gets null rather than its
          // default.
          general = nullableGeneralConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          seasonal = nullableSeasonalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          actions = nullableActionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          watetenwe = nullableWatEtenWeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared. For example, if only general and actions are
    // present, the mask is -1 & ~1 & ~4 = 0xfffffffa, so the else branch runs and seasonal and
    // watetenwe get their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return JumboConfiguration.Communication(
          general = general,
          seasonal = seasonal,
          actions = actions,
          watetenwe = watetenwe
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<JumboConfiguration.Communication>? =
          constructorRef
      if (localConstructor == null) {
        // The parameter list is the four property types followed by the int mask and the marker
        // type, which is the shape Kotlin uses for constructors with default arguments.
        localConstructor = JumboConfiguration.Communication::class.java.getDeclaredConstructor(JumboConfiguration.GeneralConfig::class.java, JumboConfiguration.Seasonal::class.java, JumboConfiguration.Actions::class.java,
            JumboConfiguration.WatEtenWe::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          general,
          seasonal,
          actions,
          watetenwe,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: JumboConfiguration.Communication?) {
    // Throws on null instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four keys in a fixed order, including those whose values are null.
    writer.beginObject()
    writer.name("general")
    nullableGeneralConfigAdapter.toJson(writer, value.general)
    writer.name("seasonal")
    nullableSeasonalAdapter.toJson(writer, value.seasonal)
    writer.name("actions")
    nullableActionsAdapter.toJson(writer, value.actions)
    writer.name("watetenwe")
    nullableWatEtenWeAdapter.toJson(writer, value.watetenwe)
    writer.endObject()
  }
}
