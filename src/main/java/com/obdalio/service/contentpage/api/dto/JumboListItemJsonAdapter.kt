/*
 * Converts JumboListItem to and from JSON with the keys text, link and style. fromJson records in
 * a bit mask which defaulted keys appeared. It then calls the plain constructor when both
 * appeared, or else the defaults constructor so that Kotlin fills in the rest. toJson always
 * writes all three keys.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JumboListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JumboListItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link", "style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val linkStyleAdapter: JsonAdapter<LinkStyle> = moshi.adapter<LinkStyle>(LinkStyle::class.java,
      emptySet(), "style")

  /**
   * Caches the looked-up defaults constructor; two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JumboListItem>? = null

  /**
   * Capacity 35 is 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JumboListItem").append(')')
  }

  public override fun fromJson(reader: JsonReader): JumboListItem {
    var text: String? = null
    var link: String? = null
    var style: LinkStyle? = null
    // All bits set means every default still applies; bit 1 tracks link, bit 2 tracks style, and
    // bit 0 stays set since text has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> {
            link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            style = linkStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
                reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, which is reached only when both link and style
    // were read.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JumboListItem(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          link = link as String,
          style = style as LinkStyle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: JumboListItem::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, LinkStyle::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits tell the constructor which arguments to replace. With only link given, the
      // mask is 0xfffffffd, so style becomes PRIMARY and the null style passed here is ignored.
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          link,
          style,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JumboListItem?) {
    // Null input throws; wrapping in nullSafe writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("style")
    linkStyleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
