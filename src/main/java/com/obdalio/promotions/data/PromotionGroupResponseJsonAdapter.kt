/*
 * Converts a PromotionGroupResponse to and from JSON with five keys, using one Moshi adapter per
 * field type. fromJson accepts keys in any order and skips unknown ones. It throws on a JSON null
 * in every field except advertisements, and when the promotions key is missing. Each field that
 * has a default clears its own bit in a mask as it is read. If all four bits are cleared, the
 * public constructor is used; otherwise a cached reflective constructor receives the mask so
 * defaults fill the absent fields.
 */
package com.obdalio.promotions.data

import com.obdalio.services.product.data.WeavableAds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionGroupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionGroupResponse>() {
  /**
   * The positions here are the case numbers in fromJson's when, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groups", "categories",
      "promotions", "advertisements", "promotion2023StrategyEnabled")

  private val listOfPromotionGroupAdapter: JsonAdapter<List<PromotionGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionGroup::class.java),
      emptySet(), "groups")

  private val listOfPromotionCategoryAdapter: JsonAdapter<List<PromotionCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionCategory::class.java),
      emptySet(), "categories")

  private val listOfPromotionAdapter: JsonAdapter<List<Promotion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Promotion::class.java),
      emptySet(), "promotions")

  /**
   * The nullable variant returns a JSON null as null instead of throwing.
   */
  private val nullableWeavableAdsAdapter: JsonAdapter<WeavableAds?> =
      moshi.adapter(WeavableAds::class.java, emptySet(), "advertisements")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "promotion2023StrategyEnabled")

  @Volatile
  private var constructorRef: Constructor<PromotionGroupResponse>? = null

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PromotionGroupResponse").append(')') }

  override fun fromJson(reader: JsonReader): PromotionGroupResponse? {
    var groups: List<PromotionGroup>? = null
    var categories: List<PromotionCategory>? = null
    var promotions: List<Promotion>? = null
    var advertisements: WeavableAds? = null
    // Starts as false rather than null, so the reflective constructor's primitive boolean slot
    // always receives a value, even when the key is absent.
    var promotion2023StrategyEnabled: Boolean? = false
    // Bits with values 1, 2, 8 and 16 belong to groups, categories, advertisements and the flag;
    // promotions has no bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          groups = listOfPromotionGroupAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("groups", "groups", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          categories = listOfPromotionCategoryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categories", "categories", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          promotions = listOfPromotionAdapter.fromJson(reader) ?: throw
              // There is no mask update here: promotions is required and is checked after the
              // loop.
              Util.unexpectedNull("promotions", "promotions", reader)
        }
        3 -> {
          advertisements = nullableWeavableAdsAdapter.fromJson(reader)
          // An explicit JSON null still clears bit 3, so the null is passed as given rather than
          // replaced by the default.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          promotion2023StrategyEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("promotion2023StrategyEnabled",
              "promotion2023StrategyEnabled", reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 minus 1, 2, 8 and 16 is -28, meaning all four defaulted keys were read, so groups and
    // categories are non-null here.
    if (mask0 == -28) {
      return PromotionGroupResponse(
          groups!!,
          categories!!,
          promotions ?: throw Util.missingProperty("promotions", "promotions", reader),
          advertisements,
          promotion2023StrategyEnabled!!
      )
    } else {
      // Example: JSON without advertisements ends with mask0 at -20, which leaves bit 3 set so the
      // default is used for that parameter. MutableList and List both map to java.util.List for
      // this lookup.
      val localConstructor = this.constructorRef ?:
          PromotionGroupResponse::class.java.getDeclaredConstructor(MutableList::class.java,
          MutableList::class.java, MutableList::class.java, WeavableAds::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          groups,
          categories,
          promotions ?: throw Util.missingProperty("promotions", "promotions", reader),
          advertisements,
          promotion2023StrategyEnabled,
          mask0,
          null
          )
    }
  }

  /**
   * A null value throws; when the advertisements property is null, the nullable adapter writes it
   * as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PromotionGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    listOfPromotionGroupAdapter.toJson(writer, value_.groups)
    writer.name("categories")
    listOfPromotionCategoryAdapter.toJson(writer, value_.categories)
    writer.name("promotions")
    listOfPromotionAdapter.toJson(writer, value_.promotions)
    writer.name("advertisements")
    nullableWeavableAdsAdapter.toJson(writer, value_.advertisements)
    writer.name("promotion2023StrategyEnabled")
    booleanAdapter.toJson(writer, value_.promotion2023StrategyEnabled)
    writer.endObject()
  }
}
