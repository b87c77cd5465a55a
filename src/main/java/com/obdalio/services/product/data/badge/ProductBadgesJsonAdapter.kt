/*
 * Reads and writes ProductBadges as a JSON object with four corner keys, each handled by one
 * shared nullable BadgeImage adapter from Moshi. Reading fills one local per key and builds the
 * object only after endObject, so an absent or null key leaves that corner null. Writing emits all
 * four keys in a fixed order and rejects a null ProductBadges.
 */
package com.obdalio.services.product.data.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductBadgesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductBadges>() {
  /**
   * Index order here must match the branches in fromJson, from 0 for rightTop through 3 for
   * leftBottom.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("rightTop", "rightBottom", "leftTop", "leftBottom")

  /**
   * One adapter serves all four fields because they share the BadgeImage? type.
   */
  private val nullableBadgeImageAdapter: JsonAdapter<BadgeImage?> =
      moshi.adapter(BadgeImage::class.java, emptySet(), "rightTop")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ProductBadges").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductBadges? {
    var rightTop: BadgeImage? = null
    var rightBottom: BadgeImage? = null
    var leftTop: BadgeImage? = null
    var leftBottom: BadgeImage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> rightTop = nullableBadgeImageAdapter.fromJson(reader)
        1 -> rightBottom = nullableBadgeImageAdapter.fromJson(reader)
        2 -> leftTop = nullableBadgeImageAdapter.fromJson(reader)
        3 -> leftBottom = nullableBadgeImageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductBadges(
        rightTop = rightTop,
        rightBottom = rightBottom,
        leftTop = leftTop,
        leftBottom = leftBottom
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductBadges?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rightTop")
    nullableBadgeImageAdapter.toJson(writer, value_.rightTop)
    writer.name("rightBottom")
    nullableBadgeImageAdapter.toJson(writer, value_.rightBottom)
    writer.name("leftTop")
    nullableBadgeImageAdapter.toJson(writer, value_.leftTop)
    writer.name("leftBottom")
    nullableBadgeImageAdapter.toJson(writer, value_.leftBottom)
    writer.endObject()
  }
}
