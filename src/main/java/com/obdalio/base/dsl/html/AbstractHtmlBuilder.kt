/*
 * Collects HTML blocks in order, turning newlines into <br/> tags, and lets each subclass join the
 * non-null blocks in toString.
 */
package com.obdalio.base.dsl.html

import android.content.res.Resources

@HtmlTextBuilderDSL
abstract class AbstractHtmlBuilder(val resources: Resources) {
    private val blocks = mutableListOf<String?>()

    abstract fun serialize(blocks: List<String>): String

    final override fun toString(): String {
        return serialize(blocks.filterNotNull())
    }

    fun html(html: String?) {
        blocks.add(html?.replace("\n", "<br/>"))
    }
}
