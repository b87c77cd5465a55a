/*
 * Converts RecipeListResult to and from a JSON object with two required keys, "recipes" and
 * "filters". The constructor gets a delegate adapter from the supplied Moshi for each nested
 * generic type. fromJson walks the object's keys, hands each known key to its delegate and skips
 * unknown keys. It builds the result only once both values are present. toJson writes both keys in
 * fixed order through the same delegates, and no state changes between calls.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.services.filter.FilterGroupItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class RecipeListResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecipeListResult>() {

    /**
     * The position of each name is the index selectName returns in fromJson, so 0 is "recipes" and
     * 1 is "filters"; reordering these strings means reordering the when branches too.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("recipes", "filters")

    private val pageInfoItemOfListOfRecipeAdapter:
            JsonAdapter<PageInfoItem<List<Recipe>>>
    private val infoItemOfListOfFilterGroupItemAdapter:
            JsonAdapter<InfoItem<List<FilterGroupItem>>>

    init {
        // The full parameterized type PageInfoItem<List<Recipe>> is built so Moshi can resolve
        // element adapters rather than a raw PageInfoItem; the trailing "recipes" argument names
        // the property in Moshi's error messages.
        val types_pageInfoItemOfListOfRecipeAdapter = Types.newParameterizedType(PageInfoItem::class.java,
                Types.newParameterizedType(List::class.java, Recipe::class.java))
        this.pageInfoItemOfListOfRecipeAdapter = moshi.adapter<PageInfoItem<List<Recipe>>>(
                types_pageInfoItemOfListOfRecipeAdapter, emptySet(), "recipes")

        val types_infoItemOfListOfFilterGroupItemAdapter = Types.newParameterizedType(InfoItem::class.java,
                Types.newParameterizedType(List::class.java, FilterGroupItem::class.java))
        this.infoItemOfListOfFilterGroupItemAdapter = moshi.adapter<InfoItem<List<FilterGroupItem>>>(
                types_infoItemOfListOfFilterGroupItemAdapter, emptySet(), "filters")
    }

    override fun toString(): String {
        // The capacity 38 is the exact length of the output: 21 for "GeneratedJsonAdapter(", 16
        // for "RecipeListResult" and 1 for ")".
        return StringBuilder(38)
                .append("GeneratedJsonAdapter(")
                .append("RecipeListResult")
                .append(')')
                .toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecipeListResult {
        var recipes: PageInfoItem<List<Recipe>>? = null
        var filters: InfoItem<List<FilterGroupItem>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is simply read again, so the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    recipes = pageInfoItemOfListOfRecipeAdapter.fromJson(reader)
                    // An explicit JSON null under a present key is rejected here, which is
                    // reported separately from a key that is absent altogether.
                    if (recipes == null) {
                        throw Util.unexpectedNull("recipes", "recipes", reader)
                    }
                }
                1 -> {
                    filters = infoItemOfListOfFilterGroupItemAdapter.fromJson(reader)
                    if (filters == null) {
                        throw Util.unexpectedNull("filters", "filters", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object has been consumed before a missing
        // key is reported.
        if (recipes == null) {
            throw Util.missingProperty("recipes", "recipes", reader)
        }
        if (filters == null) {
            throw Util.missingProperty("filters", "filters", reader)
        }
        return RecipeListResult(recipes, filters)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RecipeListResult?) {
        // This adapter does not accept null; callers wanting null output must use the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipes")
        pageInfoItemOfListOfRecipeAdapter.toJson(writer, value.recipes)
        writer.name("filters")
        infoItemOfListOfFilterGroupItemAdapter.toJson(writer, value.filters)
        writer.endObject()
    }
}
