/*
 * Joins its blocks into one paragraph, separated by single line breaks.
 */
package com.obdalio.base.dsl.html

import android.content.res.Resources

@HtmlTextBuilderDSL
class HtmlParagraphBuilder(resources: Resources) : BaseHtmlBuilder(resources) {
    override fun serialize(blocks: List<String>): String {
        return blocks.joinToString(separator = "<br/>")
    }
}
