/*
 * Adds resource-based helpers over html(): a bold, HTML-encoded header, plain and formatted text,
 * and nested bullet lists rendered to a string and added as one block.
 */
package com.obdalio.base.dsl.html

import android.content.res.Resources
import android.text.TextUtils

@HtmlTextBuilderDSL
abstract class BaseHtmlBuilder(resources: Resources) : AbstractHtmlBuilder(resources) {
    fun header(stringId: Int) {
        html("<b>${TextUtils.htmlEncode(resources.getString(stringId))}</b>")
    }

    fun text(text: String?) {
        html(text)
    }

    fun formattedText(text: String?, formatId: Int) {
        // Null text adds nothing; otherwise it fills the format string's argument and goes in
        // unescaped, like html().
        text?.let { text(resources.getString(formatId, it)) }
    }

    fun formattedHtml(text: String?, formatId: Int) {
        text?.let { html(resources.getString(formatId, it)) }
    }

    fun list(block: HtmlListBuilder.() -> Unit) {
        html(HtmlListBuilder(resources).apply(block).toString())
    }
}
