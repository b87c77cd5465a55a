package com.obdalio.uicomponent.lister.cartridges.richtext

/**
 * Contract for rich text cartridge data; shortBody and longBody are required, title, linkText and url may be null.
 */
interface RichTextCartridgeContent {
    val title: String?
    val shortBody: String
    val longBody: String
    val linkText: String?
    val url: String?
}
