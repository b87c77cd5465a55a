/*
 * Lists values that describe how a search was started.
 */
package com.obdalio.base.firebase

interface BaseSearchMethod {
    val value: String

    enum class Values(override val value: String) : BaseSearchMethod {
        SWAP_PRODUCT("swap product"),
        SUGGESTION("suggestion"),
        ENTER("enter"),
        BUTTON("button")
    }
}
