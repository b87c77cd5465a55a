/*
 * Formatter that returns the link unchanged and ignores the label, so it suits the end of a chain.
 */
package com.obdalio.contentpage.views.links

object DefaultLinkFormatter : LinkFormatter() {
    override fun format(link: String, label: String?): String = link
}
