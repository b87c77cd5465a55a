/*
 * Top-level builder: each paragraph block is built and added as one section, and sections are
 * separated by a blank line of two breaks.
 */
package com.obdalio.base.dsl.html

import android.content.res.Resources

@HtmlTextBuilderDSL
class HtmlSectionsBuilder(resources: Resources) : BaseHtmlBuilder(resources) {
    fun paragraph(block: HtmlParagraphBuilder.() -> Unit) {
        html(HtmlParagraphBuilder(resources).apply(block).toString())
    }

    override fun serialize(blocks: List<String>): String {
        return blocks.joinToString(separator = "<br/><br/>")
    }
}
