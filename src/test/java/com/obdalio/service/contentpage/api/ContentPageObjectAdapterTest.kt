/*
 * Checks that ContentPageObjectAdapter.FACTORY turns each JSON block under "data" into the content
 * object named by its "type" field. The first test reads four blocks and compares their classes in
 * order, then two of them in full. The second shows that an unknown type becomes an
 * UnknownContentPageObject while the following blocks still parse.
 */
package com.obdalio.service.contentpage.api

import com.obdalio.service.contentpage.api.dto.ContentPageFAQ
import com.obdalio.service.contentpage.api.dto.ContentPageLink
import com.obdalio.service.contentpage.api.dto.ContentPageResponse
import com.obdalio.service.contentpage.api.dto.ContentPageText
import com.obdalio.service.contentpage.api.dto.ContentPageTitle
import com.obdalio.service.contentpage.api.dto.LinkStyle
import com.obdalio.service.contentpage.api.dto.UnknownContentPageObject
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/** CMS content pages: each block of a page is read by its "type" into the object its cell is made from. */
class ContentPageObjectAdapterTest {

    /**
     * The adapter is built for the whole response, so the factory is reached through the data
     * list's element type.
     */
    private val adapter = Moshi.Builder().add(ContentPageObjectAdapter.FACTORY).build().adapter(ContentPageResponse::class.java)

    @Test
    fun `each block becomes the object of its type, wherever the type field stands`() {
        // In the text block "type" comes after "text", so the adapter has to find the type
        // wherever it stands among the fields.
        val page = adapter.fromJson(
            """{"data":[
              {"type":"title","title":"Service","titleElement":"h1"},
              {"text":"Hoe kunnen we je helpen?","type":"text"},
              {"type":"faq","faqItems":[{"title":"Wanneer?","text":"Morgen.","open":false}]},
              {"label":"Neem contact op","link":"jumbo://content/contact","style":"primary","fullWidth":true,"type":"link"}
            ]}"""
        )!!.data
        // The classes are compared in order, so the list keeps the blocks in the order the JSON
        // gave them.
        assertEquals(listOf(ContentPageTitle::class, ContentPageText::class, ContentPageFAQ::class, ContentPageLink::class), page.map { it::class })
        // The title block has no third field, so that value is null.
        assertEquals(ContentPageTitle("Service", "h1", null), page[0])
        // The lowercase "primary" maps to LinkStyle.PRIMARY, and fullWidth is read from the JSON
        // boolean.
        assertEquals(ContentPageLink("Neem contact op", "jumbo://content/contact", LinkStyle.PRIMARY, fullWidth = true), page[3])
    }

    @Test
    fun `a block of a type the app does not know is kept as unknown, and the rest of the page still reads`() {
        // The "video" block keeps only its type name, and its "url" is dropped, while the text
        // block after it is still parsed.
        val page = adapter.fromJson("""{"data":[{"type":"video","url":"x"},{"type":"text","text":"Hallo"}]}""")!!.data
        assertEquals(UnknownContentPageObject("video"), page[0])
        assertEquals(ContentPageText::class, page[1]::class)
    }
}
