/*
 * Reads and writes polymorphic content page objects as JSON. On read, it peeks ahead in a copy of
 * the stream for a "type" name, maps that string to a concrete class and hands the whole object to
 * that class's adapter. On write, it emits "type" first and flattens the concrete adapter's fields
 * into the same object. The companion object is the Moshi factory that installs this adapter only
 * for the ContentPageObject interface itself. It also holds the name options and type table that
 * both directions share.
 */
package com.obdalio.service.contentpage.api

import com.obdalio.service.contentpage.api.dto.ContentPageCommunicationItems
import com.obdalio.service.contentpage.api.dto.ContentPageContentContainer
import com.obdalio.service.contentpage.api.dto.ContentPageFAQ
import com.obdalio.service.contentpage.api.dto.ContentPageHeroBanner
import com.obdalio.service.contentpage.api.dto.ContentPageImage
import com.obdalio.service.contentpage.api.dto.ContentPageJumboList
import com.obdalio.service.contentpage.api.dto.ContentPageLink
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.service.contentpage.api.dto.ContentPageOnboardingLink
import com.obdalio.service.contentpage.api.dto.ContentPageProductWrapper
import com.obdalio.service.contentpage.api.dto.ContentPageRecipeWrapper
import com.obdalio.service.contentpage.api.dto.ContentPageRowLink
import com.obdalio.service.contentpage.api.dto.ContentPageText
import com.obdalio.service.contentpage.api.dto.ContentPageTitle
import com.obdalio.service.contentpage.api.dto.UnknownContentPageObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type

class ContentPageObjectAdapter(moshi: Moshi) : JsonAdapter<ContentPageObject>() {

    val moshi: Moshi

    init {
        this.moshi = moshi
    }

    /**
     * peekJson gives an independent reader, so the type scan consumes nothing, and the real reader
     * still starts at the object's opening brace. The cast is needed because the lookup is keyed
     * by a wildcard class.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ContentPageObject? {
        // Peek ahead for the "type" field, then parse the whole object with the matching adapter
        return moshi.adapter(getContentPageType(reader.peekJson())).fromJson(reader) as ContentPageObject?
    }

    /**
     * Scans the object's top-level names and returns the class for the first "type" value,
     * skipping every other name and value. Example: {"id":1,"type":"faq"} skips id and returns
     * ContentPageFAQ. An unmapped string such as "video", or no "type" at all, gives
     * UnknownContentPageObject.
     */
    private fun getContentPageType(reader: JsonReader): Class<out ContentPageObject> {
        // use closes the peeked reader on every exit, including the early return from inside the
        // loop.
        reader.use {
            reader.beginObject()
            while (reader.hasNext()) {
                // With a single option, selectName yields 0 for "type" and -1 for any other name.
                when (reader.selectName(typeOptions)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    else -> return contentPageTypeMap[reader.nextString()]
                        ?: UnknownContentPageObject::class.java
                }
            }
            return UnknownContentPageObject::class.java
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ContentPageObject?) {
        if (value != null) {
            // Reverse lookup by exact runtime class. Any class missing from the table, such as
            // UnknownContentPageObject, finds no entry.
            val entry = contentPageTypeMap.entries.firstOrNull { it.value == value.javaClass }
            writer.beginObject()
            // A value with no entry is written as just {"type":"unknown"}, with none of its own
            // fields.
            writer.name("type").value(entry?.key ?: "unknown")
            if (entry?.value != null) {
                // Flattening merges the concrete adapter's beginObject/endObject into this object,
                // so its fields sit beside "type" instead of being nested.
                val token = writer.beginFlatten()
                moshi.adapter<ContentPageObject>(entry.value as Type).toJson(writer, value)
                writer.endFlatten(token)
            }
            writer.endObject()
        } else {
            writer.nullValue()
        }
    }

    companion object FACTORY : JsonAdapter.Factory {
        private val TYPE = ContentPageObject::class.java
        private val typeOptions: JsonReader.Options
        private val contentPageTypeMap: Map<String, Class<out ContentPageObject>>

        init {
            typeOptions = JsonReader.Options.of("type")

            // Keys are the wire values of "type". If a class appeared twice, toJson would write
            // whichever key comes first.
            contentPageTypeMap = mapOf(
                "title" to ContentPageTitle::class.java,
                "text" to ContentPageText::class.java,
                "image" to ContentPageImage::class.java,
                "link" to ContentPageLink::class.java,
                "recipewrapper" to ContentPageRecipeWrapper::class.java,
                "herobanner" to ContentPageHeroBanner::class.java,
                "jumbolist" to ContentPageJumboList::class.java,
                "productwrapper" to ContentPageProductWrapper::class.java,
                "faq" to ContentPageFAQ::class.java,
                "contentcontainer" to ContentPageContentContainer::class.java,
                "rowlink" to ContentPageRowLink::class.java,
                "onboardinglinks" to ContentPageOnboardingLink::class.java,
                "communicationitems" to ContentPageCommunicationItems::class.java
            )
        }

        /**
         * Matches only the exact ContentPageObject type, so the concrete-class lookups in fromJson
         * and toJson never get this adapter back and recurse.
         */
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): ContentPageObjectAdapter? {
            return if (type == TYPE) ContentPageObjectAdapter(moshi) else null
        }
    }
}
