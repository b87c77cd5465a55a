/*
 * Search header text for a rich-text cartridge, read from JSON. Both bodies are required, and the
 * title and link fields may be null.
 */
package com.obdalio.services.product.data

import com.obdalio.uicomponent.lister.cartridges.richtext.RichTextCartridgeContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHeader(
    override val shortBody: String,
    override val longBody: String,
    override val title: String?,
    override val linkText: String?,
    override val url: String?
) : RichTextCartridgeContent
