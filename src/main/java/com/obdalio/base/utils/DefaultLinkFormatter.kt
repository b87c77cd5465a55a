/*
 * Ends the link formatter chain by returning every link unchanged, ignoring the label.
 */
package com.obdalio.base.utils

object DefaultLinkFormatter : LinkFormatter() {
    override fun format(link: String, label: String?): String = link
}
