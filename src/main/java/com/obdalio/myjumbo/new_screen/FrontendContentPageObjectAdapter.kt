/*
 * Chooses a concrete content-page entity class from each JSON object's "type" field and hands the
 * actual coding to Moshi's adapter for that class. The companion factory supplies this adapter
 * only for the exact base type, so requests for the subclasses get null from it. Reading peeks
 * ahead for the type without consuming input. Writing reverses the class-to-name lookup and
 * flattens the subclass fields beside "type".
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboButtonEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboErrorImageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboGridCellEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboGridEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboHeadingEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboImageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboListOverviewEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboPlaceholderEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRecipesEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRichTextEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRouterLinkEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboTextEntity
import com.obdalio.service.frontendcontentpage.api.dto.UnknownFrontendContentPageEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.io.use

class FrontendContentPageObjectAdapter(private val moshi: Moshi) :
    JsonAdapter<FrontendContentPageEntity>() {

    companion object FACTORY : Factory {
        private val TYPE = FrontendContentPageEntity::class.java
        private val typeOptions = JsonReader.Options.of("type")
        /**
         * The "jum-" and "fep-" names map to the same classes. Because mapOf keeps insertion
         * order, toJson always writes the first-listed name, e.g. a JumboHeadingEntity is written
         * as "jum-heading". Unlisted names read as UnknownFrontendContentPageEntity.
         */
        private val contentPageTypeMap =
            mapOf(
                "jum-heading" to JumboHeadingEntity::class.java,
                "fep-heading" to JumboHeadingEntity::class.java,

                "jum-image" to JumboImageEntity::class.java,
                "fep-image" to JumboImageEntity::class.java,
                "jum-image-oeps" to JumboErrorImageEntity::class.java,
                "fep-image-oeps" to JumboErrorImageEntity::class.java,
                "jum-router-link" to JumboRouterLinkEntity::class.java,
                "fep-router-link" to JumboRouterLinkEntity::class.java,

                "jum-rich-text" to JumboRichTextEntity::class.java,
                "fep-rich-text" to JumboRichTextEntity::class.java,
                "jum-button" to JumboButtonEntity::class.java,
                "fep-button" to JumboButtonEntity::class.java,

                "jum-recipes" to JumboRecipesEntity::class.java,
                "fep-recipes" to JumboRecipesEntity::class.java,

                "jum-list-overview" to JumboListOverviewEntity::class.java,
                "fep-list-overview" to JumboListOverviewEntity::class.java,

                "jum-grid" to JumboGridEntity::class.java,
                "fep-grid" to JumboGridEntity::class.java,
                "jum-grid-cell" to JumboGridCellEntity::class.java,
                "fep-grid-cell" to JumboGridCellEntity::class.java,
                "placeholder" to JumboPlaceholderEntity::class.java,
                "text" to JumboTextEntity::class.java
            )

        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): JsonAdapter<FrontendContentPageEntity>? =
            if (type == TYPE) {
                FrontendContentPageObjectAdapter(moshi)
            } else {
                null
            }
    }

    override fun fromJson(reader: JsonReader): FrontendContentPageEntity? {
        // peekJson gives a separate reader over the same input, so scanning for "type" leaves
        // reader at the object's start for the subclass adapter.
        return moshi.adapter<FrontendContentPageEntity>(getContentPageType(reader.peekJson())).fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: FrontendContentPageEntity?) {
        if (value == null) writer.nullValue()
        else {
            // This is a reverse lookup by exact runtime class. A class not in the map, such as
            // UnknownFrontendContentPageEntity, gets null here.
            val type = contentPageTypeMap.entries.firstOrNull { it.value == value::class.java }
            writer.beginObject()
            // An unmatched value is written as {"type":"unknown"} with no other fields. This reads
            // back as UnknownFrontendContentPageEntity, since "unknown" is not a map key.
            writer.name("type").value(type?.key ?: "unknown")
            type?.value?.also {
                // Flattening drops the delegate's own object brackets, so its fields land next to
                // "type" in this single object rather than nested.
                val token = writer.beginFlatten()
                moshi.adapter<FrontendContentPageEntity>(it as Type).toJson(writer, value)
                writer.endFlatten(token)
            }
            writer.endObject()
        }
    }

    /**
     * use closes the peeked reader on every path, including the early returns from inside its
     * inline lambda.
     */
    private fun getContentPageType(reader: JsonReader): Class<out FrontendContentPageEntity> =
        reader.use {
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns 0 only for a "type" key. Other keys are skipped along with
                // their values, so "type" may appear anywhere in the object.
                when (reader.selectName(typeOptions)) {
                    0 -> return contentPageTypeMap.get(
                        reader.nextString()
                    ) ?: UnknownFrontendContentPageEntity::class.java
                }
                reader.skipName()
                reader.skipValue()
            }
            // An object with no "type" key, including an empty one, is treated as unknown.
            return UnknownFrontendContentPageEntity::class.java
        }
}
