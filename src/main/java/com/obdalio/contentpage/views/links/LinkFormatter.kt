/*
 * Base of a chain of formatters, where each one either formats a link itself or passes it to the
 * next one linked with setNext.
 */
package com.obdalio.contentpage.views.links

abstract class LinkFormatter {
    private var linkFormatter: LinkFormatter? = null

    /**
     * Returns the formatter it was given, so calls can be chained as a.setNext(b).setNext(c).
     */
    fun setNext(linkFormatter: LinkFormatter): LinkFormatter {
        this.linkFormatter = linkFormatter
        return linkFormatter
    }

    protected fun executeNext(link: String, label: String?) = linkFormatter?.format(link, label)

    abstract fun format(link: String, label: String?): String?
}
