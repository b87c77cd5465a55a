package com.obdalio.uicomponent.lister.cartridges.richtext

/**
 * Contract for rich text cartridge data; every field is non-nullable.
 */
interface RichTextCartridgeContent {
    val title: String
    val shortBody: String
    val longBody: String
    val linkText: String
    val url: String
}
