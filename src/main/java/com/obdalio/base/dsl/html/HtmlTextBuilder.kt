/*
 * Entry point that runs the block on a sections builder and returns its joined HTML.
 */
package com.obdalio.base.dsl.html

import android.content.res.Resources

fun buildHtml(resources: Resources, block: HtmlSectionsBuilder.() -> Unit): String {
    val builder = HtmlSectionsBuilder(resources)
    builder.apply(block)
    return builder.toString()
}
