/*
 * Base of a chain of link formatters: each subclass either formats a link itself or passes it on
 * with executeNext to the formatter set by setNext.
 */
package com.obdalio.base.utils

abstract class LinkFormatter {
    private var linkFormatter: LinkFormatter? = null

    abstract fun format(link: String, label: String?): String?

    protected fun executeNext(link: String, label: String?) = linkFormatter?.format(link, label)

    fun setNext(linkFormatter: LinkFormatter): LinkFormatter {
        this.linkFormatter = linkFormatter
        return linkFormatter
    }
}
