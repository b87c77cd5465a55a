/*
 * Renders each block as an <li> inside one <ul>, and lets a string be added as a block with unary
 * plus.
 */
package com.obdalio.base.dsl.html

import android.content.res.Resources

@HtmlTextBuilderDSL
class HtmlListBuilder(resources: Resources) : BaseHtmlBuilder(resources) {
    override fun serialize(blocks: List<String>): String {
        return blocks.joinToString(
            transform = { "<li>$it</li>" },
            separator = "",
            prefix = "<ul>",
            postfix = "</ul>"
        )
    }

    operator fun String.unaryPlus() = html(this)
}
