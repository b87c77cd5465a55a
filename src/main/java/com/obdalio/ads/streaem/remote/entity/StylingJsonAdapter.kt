/*
 * Converts Styling to and from JSON. alignment and colors are required, backgroundImage is
 * nullable, and packshotURL is optional with a default. fromJson records in a bitmask whether
 * packshotURL appeared. It then calls the primary constructor, or, when packshotURL was absent,
 * the Kotlin default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all four keys.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StylingJsonAdapter(moshi: Moshi) : JsonAdapter<Styling>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alignment", "packshotURL",
      "colors", "backgroundImage")

  private val alignmentAdapter: JsonAdapter<Alignment> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packshotURL")

  private val colorsAdapter: JsonAdapter<Colors> = moshi.adapter(Colors::class.java,
      emptySet(), "colors")

  private val nullableBackgroundImageAdapter: JsonAdapter<BackgroundImage?> =
      moshi.adapter(BackgroundImage::class.java, emptySet(), "backgroundImage")

  @Volatile
  private var constructorRef: Constructor<Styling>? = null

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Styling").append(')') }

  public override fun fromJson(reader: JsonReader): Styling {
    var alignment: Alignment? = null
    var packshotURL: String? = null
    var colors: Colors? = null
    var backgroundImage: BackgroundImage? = null
    // Starts with every bit set. Bit 1 stands for packshotURL and is cleared when that key is
    // read, whatever its value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          alignment = alignmentAdapter.fromJson(reader)
          if (alignment == null) {
            throw Util.unexpectedNull("alignment", "alignment", reader)
          }
        }
        1 -> {
          packshotURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> colors = colorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colors",
            "colors", reader)
        // There is no null check: an explicit null and a missing key both leave backgroundImage
        // null.
        3 -> backgroundImage = nullableBackgroundImageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaultable values were read, so the primary constructor can be used directly.
    if (mask0 == 0xfffffffd.toInt()) {
      return Styling(
          alignment = alignment ?: throw Util.missingProperty("alignment", "alignment", reader),
          packshotURL = packshotURL,
          colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
          backgroundImage = backgroundImage
          )
    } else {
      // The default-argument constructor takes the four values plus the mask and a marker. A set
      // bit 1 makes Kotlin ignore the passed packshotURL and use its default of null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Styling::class.java.getDeclaredConstructor(Alignment::class.java, String::class.java,
          Colors::class.java, BackgroundImage::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Required fields are still checked here, so a missing alignment or colors throws
      // missingProperty in either branch.
      return localConstructor.newInstance(
          alignment ?: throw Util.missingProperty("alignment", "alignment", reader),
          packshotURL,
          colors ?: throw Util.missingProperty("colors", "colors", reader),
          backgroundImage,
          mask0,
          null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Styling?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alignment")
    alignmentAdapter.toJson(writer, value_.alignment)
    writer.name("packshotURL")
    nullableStringAdapter.toJson(writer, value_.packshotURL)
    writer.name("colors")
    colorsAdapter.toJson(writer, value_.colors)
    writer.name("backgroundImage")
    nullableBackgroundImageAdapter.toJson(writer, value_.backgroundImage)
    writer.endObject()
  }
}
