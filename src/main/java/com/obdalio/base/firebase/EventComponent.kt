/*
 * Lists the kinds of UI element an analytics event can name, each enum constant carrying the
 * string sent.
 */
package com.obdalio.base.firebase

interface EventComponent {
    enum class Values(override val value: String) : EventComponent {
        BUTTON("button"),
        ICON("icon"),
        OPTION_MENU("option menu"),
        TEXT_MENU("text"),
        DROP_DOWN("drop down"),
        LABEL("label"),
        CAROUSEL("carousel"),
        IMAGE("image"),
        TAB("tab")
    }

    val value: String
}
