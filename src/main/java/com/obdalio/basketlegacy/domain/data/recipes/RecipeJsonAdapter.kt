/*
 * Converts Recipe objects to and from JSON objects with Moshi, passing each field to a per-type
 * adapter that is taken from the Moshi instance at construction. fromJson reads keys in any order
 * and records in a bit mask which defaultable keys appeared. It then either calls the Recipe
 * constructor directly or, when some keys were absent, calls a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes every field under the same names listed
 * in options.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecipeJsonAdapter(moshi: Moshi): JsonAdapter<Recipe>() {
  /**
   * Key order defines the indexes returned by selectName: index n is handled by case n in fromJson
   * and, for indexes 2 to 16, by bit n of mask0, so reordering or inserting a name shifts all
   * three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "description", "imageInfo", "cookingTime", "numberOfPortions",
      "numberOfIngredients", "ingredients", "difficultyLevel", "calories",
      "course", "instructions", "nutritions", "cookingTip", "webUrl", "author",
      "isInList")

  /**
   * Each adapter is shared by every field of its type; stringAdapter, for example, reads id, name,
   * webUrl and author. The trailing field name only feeds Moshi's error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
      moshi.adapter(ImageInfo::class.java, emptySet(), "imageInfo")

  /**
   * Reads all four Int fields; fromJson rejects a JSON null for any of them rather than turning it
   * into 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "cookingTime")

  private val listOfIngredientAdapter: JsonAdapter<List<Ingredient>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ingredient::class.java),
          emptySet(), "ingredients")

  private val nullableRecipeDifficultyAdapter: JsonAdapter<RecipeDifficulty?> =
      moshi.adapter(RecipeDifficulty::class.java, emptySet(), "difficultyLevel")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "instructions")

  private val listOfNutritionItemAdapter: JsonAdapter<List<NutritionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NutritionItem::class.java),
          emptySet(), "nutritions")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts a JSON null for
   * isInList; the primitive boolean adapter would reject it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInList")

  /**
   * Holds the defaults constructor after its first lookup; Volatile makes the stored reference
   * visible across threads, and concurrent first calls at worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Recipe>? = null

    override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Recipe").append(')') }

    /**
     * Locals start as null or 0 and change only when their key appears, so a key repeated in the
     * input keeps its last value. A non-null field throws at once on an explicit JSON null, while
     * an absent id or name throws only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): Recipe? {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var imageInfo: ImageInfo? = null
      var cookingTime: Int = 0
      var numberOfPortions: Int = 0
      var numberOfIngredients: Int = 0
      var ingredients: List<Ingredient>? = null
      var difficultyLevel: RecipeDifficulty? = null
      var calories: Int = 0
      var course: String? = null
      var instructions: List<String>? = null
      var nutritions: List<NutritionItem>? = null
      var cookingTip: String? = null
      var webUrl: String? = null
      var author: String? = null
      var isInList: Boolean? = null
      // mask0 starts with every bit set, and reading key n clears bit n for n from 2 to 16. A bit
      // still set afterwards means that key was absent and its constructor default must apply; id
      // and name have no bit because they have no default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown keys are skipped together with their values, so extra fields do not make
            // parsing fail.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                "id", reader)
          }
          1 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                "name", reader)
          }
          2 -> {
            description = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
          }
          3 -> {
            imageInfo = nullableImageInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000008.inv()
          }
          4 -> {
            cookingTime = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("cookingTime", "cookingTime", reader)
            mask0 = mask0 and 0x00000010.inv()
          }
          5 -> {
            numberOfPortions = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("numberOfPortions", "numberOfPortions", reader)
            mask0 = mask0 and 0x00000020.inv()
          }
          6 -> {
            numberOfIngredients = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("numberOfIngredients", "numberOfIngredients", reader)
            mask0 = mask0 and 0x00000040.inv()
          }
          7 -> {
            ingredients = listOfIngredientAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("ingredients", "ingredients", reader)
            mask0 = mask0 and 0x00000080.inv()
          }
          8 -> {
            difficultyLevel = nullableRecipeDifficultyAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000100.inv()
          }
          9 -> {
            calories = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calories",
                "calories", reader)
            mask0 = mask0 and 0x00000200.inv()
          }
          10 -> {
            course = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000400.inv()
          }
          11 -> {
            instructions = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000800.inv()
          }
          12 -> {
            nutritions = listOfNutritionItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("nutritions", "nutritions", reader)
            mask0 = mask0 and 0x00001000.inv()
          }
          13 -> {
            cookingTip = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00002000.inv()
          }
          14 -> {
            webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl",
                "webUrl", reader)
            mask0 = mask0 and 0x00004000.inv()
          }
          15 -> {
            author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                "author", reader)
            mask0 = mask0 and 0x00008000.inv()
          }
          16 -> {
            isInList = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0x00010000.inv()
          }
        }
      }
      reader.endObject()
      // 0xfffe0003 leaves only bits 0, 1 and 17 upward set, which means all fifteen defaultable
      // keys were read. For example, if course is missing, bit 10 (0x400) stays set, the mask
      // becomes 0xfffe0403, and the reflective branch runs.
      if (mask0 == 0xfffe0003.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNCHECKED_CAST")
        return Recipe(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            imageInfo = imageInfo,
            cookingTime = cookingTime,
            numberOfPortions = numberOfPortions,
            numberOfIngredients = numberOfIngredients,
            ingredients = ingredients as List<Ingredient>,
            difficultyLevel = difficultyLevel,
            calories = calories,
            course = course,
            instructions = instructions,
            nutritions = nutritions as List<NutritionItem>,
            cookingTip = cookingTip,
            webUrl = webUrl as String,
            author = author as String,
            isInList = isInList
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Recipe> = this.constructorRef ?:
            Recipe::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, ImageInfo::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                List::class.java, RecipeDifficulty::class.java, Int::class.javaPrimitiveType,
                String::class.java, List::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The looked-up signature lists Recipe's seventeen properties, then the Int
                    // mask and the DefaultConstructorMarker that Kotlin adds to a constructor with
                    // default arguments; it has to match Recipe's constructor exactly.
                    this.constructorRef = it
            }
        // mask0 tells the synthetic constructor which parameters to replace with their defaults,
        // and the marker is passed as null. An absent field arrives here as null or 0, but its set
        // bit makes the constructor ignore that value.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            description,
            imageInfo,
            cookingTime,
            numberOfPortions,
            numberOfIngredients,
            ingredients,
            difficultyLevel,
            calories,
            course,
            instructions,
            nutritions,
            cookingTip,
            webUrl,
            author,
            isInList,
            mask0,
            /* DefaultConstructorMarker */ null)
      }
    }

    /**
     * Writes all seventeen keys in options order. Null nullable values still go through their
     * adapters, so whether such a key shows up in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Recipe?) {
      // A null Recipe is rejected here; callers that must write null need to wrap this adapter
      // with nullSafe().
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value_.description)
      writer.name("imageInfo")
      nullableImageInfoAdapter.toJson(writer, value_.imageInfo)
      writer.name("cookingTime")
      intAdapter.toJson(writer, value_.cookingTime)
      writer.name("numberOfPortions")
      intAdapter.toJson(writer, value_.numberOfPortions)
      writer.name("numberOfIngredients")
      intAdapter.toJson(writer, value_.numberOfIngredients)
      writer.name("ingredients")
      listOfIngredientAdapter.toJson(writer, value_.ingredients)
      writer.name("difficultyLevel")
      nullableRecipeDifficultyAdapter.toJson(writer, value_.difficultyLevel)
      writer.name("calories")
      intAdapter.toJson(writer, value_.calories)
      writer.name("course")
      nullableStringAdapter.toJson(writer, value_.course)
      writer.name("instructions")
      nullableListOfStringAdapter.toJson(writer, value_.instructions)
      writer.name("nutritions")
      listOfNutritionItemAdapter.toJson(writer, value_.nutritions)
      writer.name("cookingTip")
      nullableStringAdapter.toJson(writer, value_.cookingTip)
      writer.name("webUrl")
      stringAdapter.toJson(writer, value_.webUrl)
      writer.name("author")
      stringAdapter.toJson(writer, value_.author)
      writer.name("isInList")
      nullableBooleanAdapter.toJson(writer, value_.isInList)
      writer.endObject()
    }
}
