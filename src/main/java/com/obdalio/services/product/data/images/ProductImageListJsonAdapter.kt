/*
 * Converts ProductImageList to and from JSON with Moshi, using the keys primaryView, details and
 * lifeStyle. fromJson reads the keys in any order into local variables. A mask tracks whether
 * details and lifeStyle, the two fields with defaults, were present. When both were present, the
 * primary constructor is called; otherwise a reflectively found default-argument constructor,
 * cached in a volatile field, is called. toJson writes all three keys from the same shared list
 * adapter.
 */
package com.obdalio.services.product.data.images

import com.obdalio.base.data.ImageInfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductImageListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductImageList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primaryView", "details",
      "lifeStyle")

  /**
   * A single nullable list adapter serves all three fields, so a JSON null is stored as null and
   * no unexpectedNull check is made.
   */
  private val nullableListOfImageInfoItemAdapter: JsonAdapter<List<ImageInfoItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfoItem::class.java),
      emptySet(), "primaryImage")

  @Volatile
  private var constructorRef: Constructor<ProductImageList>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductImageList").append(')') }

  public override fun fromJson(reader: JsonReader): ProductImageList {
    var primaryImage: List<ImageInfoItem>? = null
    var details: List<ImageInfoItem>? = null
    var lifeStyle: List<ImageInfoItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No mask bit is cleared here because primaryImage has no default value, so if it is
          // missing it simply stays null.
          primaryImage = nullableListOfImageInfoItemAdapter.fromJson(reader)
        }
        1 -> {
          details = nullableListOfImageInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lifeStyle = nullableListOfImageInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are cleared and bit 0 is left set. For example, input with
    // only "primaryView" leaves the mask at -1, so the reflective branch runs and details and
    // lifeStyle take their defaults.
    return if (mask0 == 0xfffffff9.toInt()) {
      ProductImageList(
        primaryImage = primaryImage,
        details = details,
        lifeStyle = lifeStyle
      )
    } else {
      // The trailing Int is the default mask and the last argument is the constructor marker, for
      // which null is passed.
      val localConstructor: Constructor<ProductImageList> = this.constructorRef ?:
          ProductImageList::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
        primaryImage,
        details,
        lifeStyle,
        mask0,
        null
      )
    }
  }

  /**
   * primaryImage is written under primaryView, matching the options list, so the output reads back
   * through fromJson to the same fields.
   */
  public override fun toJson(writer: JsonWriter, value: ProductImageList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryView")
    nullableListOfImageInfoItemAdapter.toJson(writer, value.primaryImage)
    writer.name("details")
    nullableListOfImageInfoItemAdapter.toJson(writer, value.details)
    writer.name("lifeStyle")
    nullableListOfImageInfoItemAdapter.toJson(writer, value.lifeStyle)
    writer.endObject()
  }
}
