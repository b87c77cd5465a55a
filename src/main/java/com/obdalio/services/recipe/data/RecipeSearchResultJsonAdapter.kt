/*
 * Converts a RecipeSearchResult to and from JSON. fromJson records in a bit mask which optional
 * keys appeared. When all three appeared, it calls the normal constructor. Otherwise it uses the
 * reflective Kotlin default-arguments constructor, which fills in the missing ones. Only "recipes"
 * is required.
 */
package com.obdalio.services.recipe.data

import com.obdalio.services.product.data.Filters
import com.obdalio.services.product.data.HorizontalFilters
import com.obdalio.services.product.data.SortOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RecipeSearchResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecipeSearchResult>() {
  /**
   * selectName returns a position in this list, so the when branches 0 to 3 in fromJson must keep
   * the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipes",
      "filters",
      "horizontalFilters",
      "sortOptions")

  private val recipeListPageAdapter: JsonAdapter<RecipeListPage> =
      moshi.adapter(RecipeListPage::class.java, emptySet(), "recipes")

  private val filtersAdapter: JsonAdapter<Filters> =
      moshi.adapter(Filters::class.java, emptySet(), "filters")

  private val horizontalFiltersAdapter: JsonAdapter<HorizontalFilters> =
      moshi.adapter(HorizontalFilters::class.java, emptySet(), "horizontalFilters")

  private val sortOptionsAdapter: JsonAdapter<SortOptions> =
      moshi.adapter(SortOptions::class.java, emptySet(), "sortOptions")

  /**
   * Starts null and is filled on the first fromJson that needs defaults. Each later call reuses
   * it. Two concurrent first calls may each look it up, and both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RecipeSearchResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecipeSearchResult" + ")"

  override fun fromJson(reader: JsonReader): RecipeSearchResult {
    var recipes: RecipeListPage? = null
    var filters: Filters? = null
    var horizontalFilters: HorizontalFilters? = null
    var sortOptions: SortOptions? = null
    // Bit i stands for constructor parameter i, and a set bit asks the default-arguments
    // constructor to use that parameter's default. The value starts with every bit set. Reading
    // filters clears bit 1, horizontalFilters clears bit 2 and sortOptions clears bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the other branches, recipes clears no mask bit because it has no default value.
        0 -> recipes = recipeListPageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipes", "recipes", reader)
        1 -> {
          filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
              "filters", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          horizontalFilters = horizontalFiltersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("horizontalFilters", "horizontalFilters", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sortOptions = sortOptionsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sortOptions", "sortOptions", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1 to 3 are all cleared, so every optional key was read and no defaults
    // are needed. For example, if only filters was read, the mask is 0xfffffffd, which fails this
    // test.
    if (mask0 == 0xfffffff1.toInt()) {
      return RecipeSearchResult(
          recipes = recipes ?: throw Util.missingProperty("recipes", "recipes", reader),
          filters = filters!!,
          horizontalFilters = horizontalFilters!!,
          sortOptions = sortOptions!!
      )
    } else {
      // Parameter types are the four properties, then an Int for the mask and the marker type that
      // identifies the default-arguments constructor.
      @Suppress("UNCHECKED_CAST") // Will be null until we've computed it the first time.
      val localConstructor: Constructor<RecipeSearchResult>? = this.constructorRef
      val constructorToUse: Constructor<RecipeSearchResult> =
          (localConstructor ?: RecipeSearchResult::class.java.getDeclaredConstructor(RecipeListPage::class.java, Filters::class.java, HorizontalFilters::class.java, SortOptions::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      })
      // Absent optional fields are passed as null with their mask bits still set, so the
      // constructor substitutes the defaults. The final null fills the marker parameter.
      return constructorToUse.newInstance(
          recipes ?: throw Util.missingProperty("recipes", "recipes", reader),
          filters,
          horizontalFilters,
          sortOptions,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws. Otherwise all four keys are written, including fields that hold default
   * values, so the output never omits filters or sort options.
   */
  override fun toJson(writer: JsonWriter, value_: RecipeSearchResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipes")
    recipeListPageAdapter.toJson(writer, value_.recipes)
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("horizontalFilters")
    horizontalFiltersAdapter.toJson(writer, value_.horizontalFilters)
    writer.name("sortOptions")
    sortOptionsAdapter.toJson(writer, value_.sortOptions)
    writer.endObject()
  }
}
